/*
 * Static no-op versions of three LocationListenerCompat callbacks; each method ignores every
 * argument, including self, and returns without side effects.
 */
package app.location;

import android.os.Bundle;

import androidx.core.location.LocationListenerCompat;

public
abstract
class LocationListenerHelper
{
    public static
    void onProviderEnabled(final LocationListenerCompat self, final String provider)
    {
    }
    
    public static
    void onProviderDisabled(final LocationListenerCompat self, final String provider)
    {
    }
    
    /**
     * Neither status nor extras is read, so a null extras Bundle is harmless here.
     */
    public static
    void onStatusChanged(final LocationListenerCompat self, final String provider, final int status, final Bundle extras)
    {
    }
}
