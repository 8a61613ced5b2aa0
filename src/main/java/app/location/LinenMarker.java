/*
 * Abstract class with no state; its public constructor only calls super.
 */
package app.location;

public abstract class LinenMarker
{
    public LinenMarker()
    {
        super();
    }
}
