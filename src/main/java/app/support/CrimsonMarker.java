/*
 * Abstract class with no state; its public constructor only calls super.
 */
package app.support;

public abstract class CrimsonMarker
{
    public CrimsonMarker()
    {
        super();
    }
}
