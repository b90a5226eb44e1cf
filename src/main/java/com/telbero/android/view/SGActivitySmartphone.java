/*
 * Main activity for phone-sized screens: it inflates the smartphone layout and binds its container
 * views to the inherited SGActivityMain fields. It then sets up the layout, content and overlays,
 * and finally either shows the server configuration dialog or starts the app.
 */
package com.telbero.android.view;

import android.os.Bundle;

import com.telbero.android.app.SGPreferences;
import com.telbero.android.app10590.R;
import com.telbero.android.lib.config.SGConfig;
import com.telbero.android.lib.controller.main.SGMainController;
import com.telbero.android.lib.view.custom.dialog.SGServerConfigDialog;

public class SGActivitySmartphone extends SGActivityMain implements SGMainController {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.smartphone_main_layout);

		// All seven container fields are assigned before super.initLayout, initContent and
		// initOverlays are called.
		mainContentLayout = findViewById(R.id.flMainContentSmartphone);
		navigationBarLayout = findViewById(R.id.flNavigationBarSmartphone);
		menuBarLayout = findViewById(R.id.flMenuBarSmartphone);
		scannerLayout = findViewById(R.id.flScannerSmartphone);
		navigationBarAndContentContainer = findViewById(R.id.navigationBarAndContentContainerSmartphone);
		splashScreenContainer = findViewById(R.id.sgSplashScreenContainerSmartphone);
		pushOverlayContainer = findViewById(R.id.sgPushOverlayContainerSmartphone);
		
		super.initLayout();
        initContent();
        initOverlays();
		if (SGConfig.isServerConfigEnabled()) {
			int showServerConfig = SGPreferences.getInstance().getInt("show_server_config_dialog", 1);

			// The dialog appears only on a fresh start with the stored flag at its default of 1.
			// After a recreation (savedInstanceState not null), or with any other flag value, the
			// saved server URL and app identifier are applied instead and the app starts directly.
			if (showServerConfig == 1 && savedInstanceState == null) {
				SGServerConfigDialog dialogFragment = new SGServerConfigDialog();
				dialogFragment.show(getSupportFragmentManager(), "SGServerConfigDialog");
			} else {
				String apiServerUrl = SGPreferences.getInstance().getString("sg_api_server_url", "");
				String androidAppId = SGPreferences.getInstance().getString("sg_app_identifier", "");
				SGServerConfigDialog.setApiServerUrl(this, apiServerUrl);
				SGServerConfigDialog.setAppIdentifier(androidAppId);
				startApp();
			}
		} else {

			startApp();
		}
	}
}
