package com.eltavan.tv.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/* Stand-in for the TV launcher's input tile: a frame holding the input's picture. */
public class InputView extends FrameLayout {
	private final ImageView mBgImageView;

	public InputView(Context context) {
		super(context);
		mBgImageView = new ImageView(context);
		mBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(mBgImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setFocusable(true);
	}

	public ImageView getBgImageView() {
		return mBgImageView;
	}
}
