/*
 * A FrameLayout with no added behaviour; its two-argument constructor lets layout XML inflate it,
 * and SGActivityMain toggles its visibility.
 */
package com.telbero.android.lib.view.custom.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the splash screen shown until the app starts.
 */
public class SGSplashScreenContainer extends FrameLayout {

	public SGSplashScreenContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
