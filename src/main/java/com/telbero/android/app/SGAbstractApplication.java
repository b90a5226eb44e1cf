/*
 * Gives static helpers such as SGPreferences and SGClientContentProvider a Context through
 * getInstance, which returns null until a subclass is constructed.
 */
package com.telbero.android.app;

import android.app.Application;

/**
 * Application base class that keeps the running instance.
 */
public abstract class SGAbstractApplication extends Application {

	private static SGAbstractApplication instance;

	public SGAbstractApplication() {
		// Set on construction, so getInstance works before onCreate runs.
		instance = this;
	}

	public static SGAbstractApplication getInstance() {
		return instance;
	}
}
