/*
 * A FrameLayout with no added behaviour, inflatable from layout XML; SGActivityMain hides it in
 * initOverlays.
 */
package com.telbero.android.lib.view.custom.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Overlay above the content, used for push messages.
 */
public class SGInterjectionOverlay extends FrameLayout {

	public SGInterjectionOverlay(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
