/*
 * Abstract class with no state; its public constructor only calls super.
 */
package app.core;

public abstract class FlintMarker
{
    public FlintMarker()
    {
        super();
    }
}
