/*
 * Wraps the default SharedPreferences of the running application, reached through
 * SGAbstractApplication, with int and string reads and writes under keys the caller chooses.
 */
package com.telbero.android.app;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences.
 */
public class SGPreferences {

	private final SharedPreferences preferences;

	private SGPreferences(final SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public static SGPreferences getInstance() {
		// Builds a new wrapper on every call, but Android hands back the same default preferences
		// each time, so a value written through one wrapper is read by the next.
		return new SGPreferences(PreferenceManager.getDefaultSharedPreferences(SGAbstractApplication.getInstance()));
	}

	public int getInt(final String key, final int defValue) {
		return preferences.getInt(key, defValue);
	}

	public String getString(final String key, final String defValue) {
		return preferences.getString(key, defValue);
	}

	public void putInt(final String key, final int value) {
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// read right after sees the new value.
		preferences.edit().putInt(key, value).apply();
	}

	public void putString(final String key, final String value) {
		preferences.edit().putString(key, value).apply();
	}
}
