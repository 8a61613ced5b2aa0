/*
 * Abstract class with no state; its public constructor only calls super.
 */
package app.misc;

public abstract class TulipMarker
{
    public TulipMarker()
    {
        super();
    }
}
