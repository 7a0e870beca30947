/*
 * Wraps a default ProgressBar, sized to its own content and centred, so the ring sits in the
 * middle however large the frame is.
 */
package com.velreren.video.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A spinning progress ring, centred. */
public class ProgressBarNewItem extends FrameLayout {

	public ProgressBarNewItem(Context context) {
		// Both constructors share one setup through null attributes.
		this(context, null);
	}

	public ProgressBarNewItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}
}
