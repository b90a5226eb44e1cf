/*
 * Builds the main activities under Robolectric and checks the start-up paths around the server
 * config dialog. With nothing stored, the dialog covers the splash screen and OK starts the app. A
 * stored flag of 0 starts without the dialog, and with server config off the stored values are
 * ignored.
 */
package com.telbero.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telbero.android.app.SGPreferences;
import com.telbero.android.app10590.R;
import com.telbero.android.lib.config.SGConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SGActivityMainTest {

	private static SGActivityMain start(final Class<? extends SGActivityMain> activityClass) {
		final SGActivityMain activity = Robolectric.buildActivity(activityClass).setup().get();
		// Idling the main looper runs work posted during start-up, such as showing the dialog,
		// before the test looks.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static void assertStarted(final SGActivityMain activity, final boolean started, final int splashId, final int containerId) {
		// With started true, the splash screen must be GONE and the content VISIBLE; with false,
		// the reverse, as initLayout and initContent leave them.
		assertEquals(started ? View.GONE : View.VISIBLE, activity.findViewById(splashId).getVisibility());
		assertEquals(started ? View.VISIBLE : View.GONE, activity.findViewById(containerId).getVisibility());
	}

	/** Enters the values in the shown dialog and presses OK. */
	private static void confirmDialog(final String apiServerUrl, final String appIdentifier, final boolean showAgain) {
		final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Mirrors setCancelable(false): OK is the only way to leave the dialog.
		assertFalse(shadowOf(dialog).isCancelable());
		final EditText url = dialog.findViewById(R.id.etApiServerUrl);
		// The fields must open with the values SGConfig holds at that moment.
		assertEquals(SGConfig.getApiUrl(), url.getText().toString());
		final EditText appId = dialog.findViewById(R.id.etAppIdentifier);
		assertEquals(SGConfig.getAppIdentifier(), appId.getText().toString());
		url.setText(apiServerUrl);
		appId.setText(appIdentifier);
		((CheckBox) dialog.findViewById(R.id.cbShowServerConfigDialog)).setChecked(showAgain);
		// Clicking the positive button runs its listener, and AlertDialog then dismisses itself,
		// which the last assertion checks.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void freshStartShowsDialogWhoseOkStoresAppliesAndStarts() {
		final SGActivityMain activity = start(SGActivitySmartphone.class);
		final int splash = R.id.sgSplashScreenContainerSmartphone;
		final int container = R.id.navigationBarAndContentContainerSmartphone;
		assertStarted(activity, false, splash, container);

		confirmDialog("https://test.example/", "test-app", false);
		final SGPreferences preferences = SGPreferences.getInstance();
		assertEquals("https://test.example/", preferences.getString("sg_api_server_url", null));
		assertEquals("test-app", preferences.getString("sg_app_identifier", null));
		// getInt would return the default 1 if nothing were stored, so 0 proves that the unticked
		// checkbox was saved.
		assertEquals(0, preferences.getInt("show_server_config_dialog", 1));
		assertEquals("https://test.example/", SGConfig.getApiUrl());
		assertEquals("test-app", SGConfig.getAppIdentifier());
		// startApp ran from the dialog's OK and hid the splash screen.
		assertStarted(activity, true, splash, container);
	}

	@Test
	public void storedFlagZeroAppliesStoredValuesAndStartsWithoutDialog() {
		final SGPreferences preferences = SGPreferences.getInstance();
		// A flag of 0 and a stored URL give the state that an earlier OK with the checkbox
		// unticked would leave.
		preferences.putInt("show_server_config_dialog", 0);
		preferences.putString("sg_api_server_url", "https://stored.example/");
		final String appIdentifier = SGConfig.getAppIdentifier();

		final SGActivityMain activity = start(SGActivitySmartphone.class);
		// No dialog at all: the stored flag alone decides to skip it.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("https://stored.example/", SGConfig.getApiUrl());
		// Nothing stored: the identifier in use stays.
		assertEquals(appIdentifier, SGConfig.getAppIdentifier());
		assertStarted(activity, true, R.id.sgSplashScreenContainerSmartphone, R.id.navigationBarAndContentContainerSmartphone);
	}

	@Test
	public void serverConfigOffStartsAtOnce() {
		// Passing debug as false turns isServerConfigEnabled off; the URL passed here must survive
		// even though a different one is stored.
		SGConfig.init("key", "authority", "code", false, false, "app", "https://api.example/", "1.0");
		SGPreferences.getInstance().putString("sg_api_server_url", "https://stored.example/");

		final SGActivityMain activity = start(SGActivitySmartphone.class);
		assertNull(ShadowDialog.getLatestDialog());
		// The stored URL was not applied, so stored values take effect only while server config is
		// enabled.
		assertEquals("https://api.example/", SGConfig.getApiUrl());
		assertStarted(activity, true, R.id.sgSplashScreenContainerSmartphone, R.id.navigationBarAndContentContainerSmartphone);
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void tabletStartShowsDialogAndStartsOnOk() {
		// The xlarge qualifier gives a tablet-sized screen, so the tablet layout, with its own
		// view ids, is inflated.
		final SGActivityMain activity = start(SGActivityTablet.class);
		final int splash = R.id.sgSplashScreenContainerTablet;
		final int container = R.id.navigationBarAndContentContainerTablet;
		assertStarted(activity, false, splash, container);
		// initOverlays hides the push overlay and the scanner in the tablet layout too.
		assertEquals(View.GONE, activity.findViewById(R.id.sgPushOverlayContainerTablet).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.flScannerTablet).getVisibility());

		confirmDialog("https://tablet.example/", "tablet-app", true);
		// The default here is 0, so reading 1 proves that the ticked checkbox was stored.
		assertEquals(1, SGPreferences.getInstance().getInt("show_server_config_dialog", 0));
		assertEquals("https://tablet.example/", SGConfig.getApiUrl());
		assertStarted(activity, true, splash, container);
	}
}
