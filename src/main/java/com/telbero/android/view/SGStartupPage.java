package com.telbero.android.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.telbero.android.app10590.R;

/**
 * Launcher activity: starts either the tablet or the smartphone main activity and disables the other one.
 * 
 */
public class SGStartupPage extends Activity {

	/**
	 * Disables the given activity component without killing the app.
	 * 
	 * @param context
	 * @param cls
	 */
	private void disableComponent(final Context context, final Class<? extends Activity> cls) {
		// Null arguments are ignored without error.
		if (context == null || cls == null) {
			return;
		}

		final PackageManager pm = context.getPackageManager();
		final ComponentName cn = new ComponentName(context, cls);
		// DONT_KILL_APP keeps the running process alive. The disabled activity stays off until its
		// state is changed again, and this persists across launches.
		pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
	}

	/**
	 * Returns {@code true} if the current SDK level is at least specified by the argument.
	 * 
	 * @param sdkVersion
	 * @return boolean if current sdk level is met the argument.
	 */
	private static boolean isSdkAtLeast(final int sdkVersion) {
		return Build.VERSION.SDK_INT >= sdkVersion;
	}

	/**
	 * Compares the given screen layout size with the screen layout size from the current device, given by the current context. When equal or bigger {@code true} otherwise
	 * {@code false}.
	 * 
	 * @param screenLayOutSize
	 *            the screen layout size to compare to.
	 * 
	 * @return {@code true} when equal or bigger otherwise {@code false}.
	 */
	private boolean isScreenSizeAtLeast(final int screenLayOutSize) {
		// The masked sizes are ordered small 1, normal 2, large 3, xlarge 4. So with LARGE as the
		// argument, an xlarge screen gives 4 >= 3 and is true.
		return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= screenLayOutSize;
	}

	/**
	 * Returns {@code true} when the current sdk level is HONEYCOMB or higher, otherwise {@code false}.
	 * 
	 * @return {@code true} or {@code false}
	 */
	private static boolean isHoneycombOrNewer() {
		return isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB);
	}

	/**
	 * Returns {@code true} when the screen size of the current device is at least
	 * {@link Configuration#SCREENLAYOUT_SIZE_LARGE}, which marks it as a tablet; otherwise it is a smartphone.
	 * 
	 * @return {@code true} or {@code false}
	 */
	private boolean isTabletScreen() {
		return isScreenSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE);
	}

	/**
	 * Disables the smartphone activity component, enables the tablet activity, which a launch on another screen
	 * size may have disabled, and starts it.
	 */
	public void launchTabletActivity() {
		disableComponent(this, SGActivitySmartphone.class);

		final Intent startActivity = new Intent(getBaseContext(), SGActivityTablet.class);
		getPackageManager().setComponentEnabledSetting(startActivity.getComponent(), PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
		startActivityAndFinish(startActivity, null);
	}

	protected void startActivityAndFinish(Intent intent, Bundle extras) {
		if (intent == null)
			return;

		if (extras != null) {
			intent.putExtras(extras);
		}

		// finish() right after the start keeps this launcher activity off the back stack.
		startActivityForResult(intent, 0);
		finish();
	}

	/**
	 * Disables the tablet activity component, enables the smartphone activity, which a launch on another screen
	 * size may have disabled, and starts it.
	 */
	public void launchSmartphoneActivity() {
		disableComponent(this, SGActivityTablet.class);

		final Intent startActivity = new Intent(getBaseContext(), SGActivitySmartphone.class);
		getPackageManager().setComponentEnabledSetting(startActivity.getComponent(), PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
		startActivityAndFinish(startActivity, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This check must stay the same as the one in GcmIntentService. Otherwise a notification
		// could target the activity that was disabled here.
		if (isTabletScreen() && isHoneycombOrNewer() && getResources().getBoolean(R.bool.isTabletApp)) {
			launchTabletActivity();
		} else {
			launchSmartphoneActivity();
		}
	}

}
