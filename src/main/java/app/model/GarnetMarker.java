/*
 * Abstract class with no state; its public constructor only calls super.
 */
package app.model;

public abstract class GarnetMarker
{
    public GarnetMarker()
    {
        super();
    }
}
