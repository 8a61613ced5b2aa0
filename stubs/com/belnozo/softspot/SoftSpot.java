// Stand-in for the device's SoftSpot, the on-screen scan trigger (com.belnozo API): it shows
// nothing; it is there and switched on, and keeps what it is set to.
package com.belnozo.softspot;

import android.content.Context;

public class SoftSpot {
    private boolean enabled = true;

    public SoftSpot(Context context) {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
