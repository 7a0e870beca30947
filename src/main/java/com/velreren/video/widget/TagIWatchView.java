package com.velreren.video.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The tile a video plays over: it shows an image until the player covers it.
 */
public class TagIWatchView extends FrameLayout {
    private final ImageView mImageView;

    public TagIWatchView(Context context) {
        super(context);
        setFocusable(true);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getImageView() {
        return mImageView;
    }
}
