/*
 * Tablet counterpart of the smartphone main activity, with the same startup sequence but the
 * tablet layout and tablet view ids.
 */
package com.telbero.android.view;

import android.os.Bundle;

import com.telbero.android.app.SGPreferences;
import com.telbero.android.app10590.R;
import com.telbero.android.lib.config.SGConfig;
import com.telbero.android.lib.controller.main.SGMainController;
import com.telbero.android.lib.view.custom.dialog.SGServerConfigDialog;

public class SGActivityTablet extends SGActivityMain implements SGMainController {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.tablet_main_layout);

		mainContentLayout = findViewById(R.id.flMainContentTablet);
		navigationBarLayout = findViewById(R.id.flNavigationBarTablet);
		menuBarLayout = findViewById(R.id.flMenuBarTablet);
		scannerLayout = findViewById(R.id.flScannerTablet);
		navigationBarAndContentContainer = findViewById(R.id.navigationBarAndContentContainerTablet);
		splashScreenContainer = findViewById(R.id.sgSplashScreenContainerTablet);
		pushOverlayContainer = findViewById(R.id.sgPushOverlayContainerTablet);

		// Runs only after all seven container fields are bound to tablet views.
		super.initLayout();
		initContent();
		initOverlays();
		
		if (SGConfig.isServerConfigEnabled()) {
			// The show flag defaults to 1 when it was never stored, so a first fresh launch shows
			// the dialog.
			int showServerConfig = SGPreferences.getInstance().getInt("show_server_config_dialog", 1);

			if (showServerConfig == 1 && savedInstanceState == null) {
				SGServerConfigDialog dialogFragment = new SGServerConfigDialog();
				dialogFragment.show(getSupportFragmentManager(), "SGServerConfigDialog");
			} else {
				// Stored values default to empty strings, which are passed to SGServerConfigDialog
				// unchanged before startApp.
				String apiServerUrl = SGPreferences.getInstance().getString("sg_api_server_url", "");
				String androidAppId = SGPreferences.getInstance().getString("sg_app_identifier", "");
				SGServerConfigDialog.setApiServerUrl(this, apiServerUrl);
				SGServerConfigDialog.setAppIdentifier(androidAppId);
				startApp();
			}
		} else {

			// Without server configuration enabled, the app starts at once, with no dialog and no
			// stored values involved.
			startApp();
		}
	}
}
