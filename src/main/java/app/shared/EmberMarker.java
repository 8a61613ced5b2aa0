/*
 * Abstract class with no state; its public constructor only calls super.
 */
package app.shared;

public abstract class EmberMarker
{
    public EmberMarker()
    {
        super();
    }
}
