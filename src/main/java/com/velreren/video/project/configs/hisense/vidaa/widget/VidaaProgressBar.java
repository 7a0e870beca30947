package com.velreren.video.project.configs.hisense.vidaa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The bar of the VIDAA seek bar: a seek bar the remote moves only through VidaaTimedSeekBar.
 */
public class VidaaProgressBar extends SeekBar {
	public VidaaProgressBar(Context context) {
		super(context);
	}

	public VidaaProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
