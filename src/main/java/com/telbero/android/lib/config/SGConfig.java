/*
 * Holds process-wide static settings: init sets them at start, and the server config dialog may
 * later replace the URL and identifier through the setters.
 */
package com.telbero.android.lib.config;

/**
 * The library config, set by the application on start. It keeps only the values that the app reads.
 */
public class SGConfig {

	private static boolean isDebug;
	private static String appIdentifier;
	private static String apiUrl;

	/**
	 * Only the debug flag, app identifier and API URL are kept; the other five arguments have no
	 * effect.
	 */
	public static void init(String serverApiKey, String authority, String codeBase, boolean isDebug, boolean isTablet, String appIdentifier, String apiUrl, String versionName) {
		SGConfig.isDebug = isDebug;
		SGConfig.appIdentifier = appIdentifier;
		SGConfig.apiUrl = apiUrl;
	}

	/**
	 * The server config dialog is offered in a debug build only.
	 */
	public static boolean isServerConfigEnabled() {
		return isDebug;
	}

	public static String getApiUrl() {
		return apiUrl;
	}

	public static void setApiUrl(String apiUrl) {
		SGConfig.apiUrl = apiUrl;
	}

	public static String getAppIdentifier() {
		return appIdentifier;
	}

	public static void setAppIdentifier(String appIdentifier) {
		SGConfig.appIdentifier = appIdentifier;
	}
}
