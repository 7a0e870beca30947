package com.eltavan.tv.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

/* Stand-in for the TV launcher's input tile: the input's picture, with a mark when it is the current one. */
public class InputView extends FrameLayout {
	private final ImageView mBgImageView;
	private final ImageView mCornerView;

	public InputView(Context context) {
		super(context);
		mBgImageView = new ImageView(context);
		mBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(mBgImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mCornerView = new ImageView(context);
		addView(mCornerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setFocusable(true);
	}

	/** The mark of the current input in the tile's corner; null removes it. */
	public void setCornerBitmap(Bitmap bitmap) {
		mCornerView.setImageBitmap(bitmap);
	}

	public ImageView getBgImageView() {
		return mBgImageView;
	}
}
