/*
 * Abstract class with no state; its public constructor only calls super.
 */
package app.util;

public abstract class HarborMarker
{
    public HarborMarker()
    {
        super();
    }
}
