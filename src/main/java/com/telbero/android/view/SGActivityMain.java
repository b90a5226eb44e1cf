/*
 * Toggles visibility through the layout fields: initLayout, initContent and initOverlays put up
 * the splash screen and hide the content, push overlay and scanner. Every field must be set before
 * any of these methods runs.
 */
package com.telbero.android.view;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telbero.android.lib.view.custom.container.SGSplashScreenContainer;
import com.telbero.android.lib.view.custom.layer.SGInterjectionOverlay;

/**
 * Base of SGActivitySmartphone and SGActivityTablet, which set the layout fields from their own
 * layouts. The splash screen shows until startApp.
 */
public abstract class SGActivityMain extends FragmentActivity {

	protected FrameLayout mainContentLayout;
	protected FrameLayout navigationBarLayout;
	protected FrameLayout menuBarLayout;
	protected FrameLayout scannerLayout;
	protected ViewGroup navigationBarAndContentContainer;
	protected SGSplashScreenContainer splashScreenContainer;
	protected SGInterjectionOverlay pushOverlayContainer;

	protected void initLayout() {
		splashScreenContainer.setVisibility(View.VISIBLE);
	}

	protected void initContent() {
		navigationBarAndContentContainer.setVisibility(View.GONE);
	}

	protected void initOverlays() {
		pushOverlayContainer.setVisibility(View.GONE);
		scannerLayout.setVisibility(View.GONE);
	}

	/**
	 * Matches SGMainController.startApp, which the server config dialog calls; it leaves the
	 * overlays and the navigation and menu bar fields as they are.
	 */
	public void startApp() {
		splashScreenContainer.setVisibility(View.GONE);
		navigationBarAndContentContainer.setVisibility(View.VISIBLE);
	}
}
