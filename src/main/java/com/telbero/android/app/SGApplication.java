/*
 * Reads the library settings from the app resources and the installed package's version name, then
 * hands them all to SGConfig.init before the base application's onCreate runs.
 */
package com.telbero.android.app;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.telbero.android.app10590.R;
import com.telbero.android.controller.provider.SGClientContentProvider;
import com.telbero.android.lib.config.SGConfig;
import com.telbero.android.lib.config.SGDeviceInfo;

/**
 * Inits the library with values from the application resources.
 * 
 */
public class SGApplication extends SGAbstractApplication {

	private void initLibrary() {
		boolean isTablet = false;
		// A screen is tablet-sized when its layout size is large or above; tablet mode also needs
		// SGDeviceInfo.isTabletSupported and the isTabletApp resource to be true, otherwise it
		// stays false.
		boolean isTabletScreen = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);

		if (isTabletScreen && SGDeviceInfo.isTabletSupported()) {
			isTablet = getResources().getBoolean(R.bool.isTabletApp);
		}

		boolean isDebug = getResources().getBoolean(R.bool.debug);
		String codeBase = getResources().getString(R.string.codeBase);
		String serverApiKey = getResources().getString(R.string.serverApiKey);
		String appIdentifier = getResources().getString(R.string.appIdentifier);

		String initSystemApiUrl = getResources().getString(R.string.apiUrl);

		// An empty or missing apiUrl resource falls back to a fixed default URL.
		if (TextUtils.isEmpty(initSystemApiUrl)) {
			initSystemApiUrl = "https://api.example/";
		}
		
		String versionName = null;
		try {
			final PackageInfo pInfo = getPackageManager().getPackageInfo(SGAbstractApplication.getInstance().getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (final PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		SGConfig.init(serverApiKey, SGClientContentProvider.getAuthority(), codeBase, isDebug, isTablet, appIdentifier, initSystemApiUrl, versionName);
	}

	@Override
	public void onCreate() {
		// Runs before super.onCreate, so SGConfig is already set up when the base class's onCreate
		// runs.
		initLibrary();
		super.onCreate();
	}

}
