package com.eltavan.tv.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/*
 * Stand-in for the TV launcher's source tile: the window where the TV picture shows, with the name
 * of the current source and a sound mark.
 */
public class SourceView extends FrameLayout {
	private final TextView mSourceTip;
	private final ImageView mAudioImage;

	public SourceView(Context context) {
		super(context);
		mSourceTip = new TextView(context);
		mSourceTip.setTextColor(0xFFFFFFFF);
		addView(mSourceTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
		mAudioImage = new ImageView(context);
		mAudioImage.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
		addView(mAudioImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		setFocusable(true);
	}

	public void setSourceTipView(String source) {
		mSourceTip.setText(source);
	}

	public void hidenAudioImage() {
		mAudioImage.setVisibility(GONE);
	}
}
