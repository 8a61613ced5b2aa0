/*
 * Abstract class with no state; its public constructor only calls super.
 */
package app.common;

public abstract class CobaltMarker
{
    public CobaltMarker()
    {
        super();
    }
}
