/*
 * Each check asks the package manager for the launch intent and starts SGStartupPage with it. It
 * expects the page to finish after starting one main activity and disabling the other.
 */
package com.telbero.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app as the launcher does, ending in the main activity.
 */
@RunWith(RobolectricTestRunner.class)
public class SGStartupPageTest {

	private final Application application = RuntimeEnvironment.getApplication();

	private void assertLaunchOpens(final Class<? extends SGActivityMain> opened, final Class<? extends SGActivityMain> disabled) {
		final PackageManager pm = application.getPackageManager();
		final Intent launch = pm.getLaunchIntentForPackage(application.getPackageName());
		assertEquals(SGStartupPage.class.getName(), launch.getComponent().getClassName());
		final SGStartupPage startupPage = Robolectric.buildActivity(SGStartupPage.class, launch).setup().get();
		// isFinishing is already true once setup returns: the page only routes and does not stay
		// open.
		assertTrue(startupPage.isFinishing());

		final Intent main = shadowOf(startupPage).getNextStartedActivity();
		assertEquals(opened.getName(), main.getComponent().getClassName());
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(new ComponentName(application, disabled)));
		// DEFAULT, not ENABLED: after a phone launch has disabled the tablet activity, a tablet
		// launch must reset that activity's state to DEFAULT rather than enable it explicitly.
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(new ComponentName(application, opened)));
		// The chosen activity, built from the forwarded intent, stays open.
		assertFalse(Robolectric.buildActivity(opened, main).setup().get().isFinishing());
	}

	@Test
	public void phoneOpensSmartphoneActivity() {
		assertLaunchOpens(SGActivitySmartphone.class, SGActivityTablet.class);
		// The next launch on a tablet screen, e.g. after split screen, opens the activity disabled above.
		RuntimeEnvironment.setQualifiers("xlarge");
		// Both launches run in one test, so the second starts from what the first left: the tablet
		// activity disabled and the smartphone activity at DEFAULT.
		assertLaunchOpens(SGActivityTablet.class, SGActivitySmartphone.class);
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void tabletOpensTabletActivity() {
		assertLaunchOpens(SGActivityTablet.class, SGActivitySmartphone.class);
	}
}
