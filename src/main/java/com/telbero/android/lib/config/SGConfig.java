package com.telbero.android.lib.config;

/**
 * The library config, set by the application on start.
 */
public class SGConfig {

	private static String serverApiKey;
	private static String authority;
	private static String codeBase;
	private static boolean isDebug;
	private static boolean isTablet;
	private static String appIdentifier;
	private static String apiUrl;
	private static String versionName;

	public static void init(String serverApiKey, String authority, String codeBase, boolean isDebug, boolean isTablet, String appIdentifier, String apiUrl, String versionName) {
		SGConfig.serverApiKey = serverApiKey;
		SGConfig.authority = authority;
		SGConfig.codeBase = codeBase;
		SGConfig.isDebug = isDebug;
		SGConfig.isTablet = isTablet;
		SGConfig.appIdentifier = appIdentifier;
		SGConfig.apiUrl = apiUrl;
		SGConfig.versionName = versionName;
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
