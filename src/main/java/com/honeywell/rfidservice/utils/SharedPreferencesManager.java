/*
 * Keeps the tag beeper volume as its enum name in the app's default SharedPreferences.
 */
package com.honeywell.rfidservice.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.honeywell.rfidservice.ReaderVolume;

/**
 * The service's settings, kept in the app's default SharedPreferences.
 */
public class SharedPreferencesManager {
    private static final String KEY_TAG_BEEPER_VOLUME = "tagBeeperVolume";

    private final SharedPreferences mPreferences;

    private SharedPreferencesManager(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Each call makes a new manager, but all of them read and write the same default preferences,
     * so no instance holds state of its own.
     */
    public static SharedPreferencesManager getInstance(Context context) {
        return new SharedPreferencesManager(context);
    }

    /**
     * MEDIUM until set.
     */
    public ReaderVolume getTagBeeperVolume() {
        // valueOf throws IllegalArgumentException if the stored string is not the name of a
        // ReaderVolume.
        return ReaderVolume.valueOf(mPreferences.getString(KEY_TAG_BEEPER_VOLUME, ReaderVolume.MEDIUM.name()));
    }

    public void setTagBeeperVolume(ReaderVolume volume) {
        // apply() writes to disk in the background, yet the new value is visible to
        // getTagBeeperVolume at once.
        mPreferences.edit().putString(KEY_TAG_BEEPER_VOLUME, volume.name()).apply();
    }
}
