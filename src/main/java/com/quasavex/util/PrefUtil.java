package com.quasavex.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * Static helpers over one private preferences file; each call re-fetches it from the context.
 */
public class PrefUtil {
	
	public static final String TAG = "PrefUtil";
	
	/**
	 * Stores settings locally in device's local storage
	 * @param context
	 * @param key The preference key
	 * @param value The preference value
	 */
	public static void storeSettingsToPreferences(@NonNull Context context,
												  @NonNull String key,
												  int value) {
		// Every reader and writer here opens the same "CDSDK_Settings" file, so a key written by
		// one overload is seen by all getters.
		SharedPreferences preferences =
				context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		// apply() queues the write to disk asynchronously, but later reads in this process already
		// see the new value.
		editor.apply();
	}
	
	/**
	 * Stores settings locally in device's local storage
	 * @param context
	 * @param key The preference key
	 * @param value The preference value
	 */
	public static void storeSettingsToPreferences(@NonNull Context context,
												  @NonNull String key,
												  @NonNull String value) {
		SharedPreferences preferences =
				context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.apply();
	}
	
	/**
	 * Stores settings locally in device's local storage
	 * @param context
	 * @param key The preference key
	 * @param value The preference value
	 */
	public static void storeSettingsToPreferences(@NonNull Context context,
												  @NonNull String key,
												  boolean value) {
		SharedPreferences preferences =
				context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.apply();
	}
	
	/**
	 * Gets locally stored settings, if any
	 * @param context
	 */
	public static boolean getStoredSettingsFromPreferencesBoolean(
			@NonNull Context context,
			@NonNull String key,
			boolean defaultValue) {
		SharedPreferences preferences =
				context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE);
		// If the key holds a value of another type, SharedPreferences throws ClassCastException
		// instead of returning the default.
		return preferences.getBoolean(key, defaultValue);
	}
	
	/**
	 * Gets locally stored settings, if any
	 * @param context
	 */
	public static int getStoredSettingsFromPreferencesInt(
			@NonNull Context context,
			@NonNull String key,
			int defaultValue) {
		SharedPreferences preferences =
				context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE);
		return preferences.getInt(key, defaultValue);
	}
	
	/**
	 * Gets locally stored settings, if any
	 * @param context
	 */
	public static String getStoredSettingsFromPreferencesString(@NonNull Context context,
																@NonNull String key,
																@NonNull String defaultValue) {
		SharedPreferences preferences =
				context.getSharedPreferences("CDSDK_Settings", Context.MODE_PRIVATE);
		// The default is returned only when the key is absent; a stored string is returned as is.
		return preferences.getString(key, defaultValue);
	}
	
}
