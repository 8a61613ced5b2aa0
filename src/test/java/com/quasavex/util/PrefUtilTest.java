/*
 * Stores an int, a string and a boolean through PrefUtil and reads each one back with its typed
 * getter. It also checks that an absent key returns the given default.
 */
package com.quasavex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefUtilTest {

    @Test
    public void settingsRoundTripThroughTheSharedFile() {
        Context context = RuntimeEnvironment.getApplication();
        // Each type goes under its own key, so the typed getters do not read each other's values.
        PrefUtil.storeSettingsToPreferences(context, "volume", 7);
        PrefUtil.storeSettingsToPreferences(context, "name", "sled");
        PrefUtil.storeSettingsToPreferences(context, "beep", true);

        assertEquals(7, PrefUtil.getStoredSettingsFromPreferencesInt(context, "volume", 0));
        assertEquals("sled", PrefUtil.getStoredSettingsFromPreferencesString(context, "name", ""));
        assertTrue(PrefUtil.getStoredSettingsFromPreferencesBoolean(context, "beep", false));
        // "missing" was never stored, so the given default 3 comes back.
        assertEquals(3, PrefUtil.getStoredSettingsFromPreferencesInt(context, "missing", 3));
    }
}
