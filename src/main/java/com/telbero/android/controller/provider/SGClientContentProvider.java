/*
 * Builds the authority by appending ".provider" to the package name, so package "a.b" gives
 * "a.b.provider".
 */
package com.telbero.android.controller.provider;

import com.telbero.android.app.SGAbstractApplication;

/**
 * The app's content provider authority.
 */
public class SGClientContentProvider {

	public static String getAuthority() {
		return SGAbstractApplication.getInstance().getPackageName() + ".provider";
	}
}
