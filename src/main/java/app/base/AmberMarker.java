/*
 * Abstract class with no state; its public constructor only calls super.
 */
package app.base;

public abstract class AmberMarker
{
    public AmberMarker()
    {
        super();
    }
}
