/*
 * Decides tablet support from the API level alone: true on Honeycomb (API 11) and later, whatever
 * the screen size.
 */
package com.telbero.android.lib.config;

import android.os.Build;

public class SGDeviceInfo {

	/**
	 * The same test as SGStartupPage's isHoneycombOrNewer, so the tablet flag agrees with the
	 * activity that the launcher opens.
	 */
	public static boolean isTabletSupported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
}
