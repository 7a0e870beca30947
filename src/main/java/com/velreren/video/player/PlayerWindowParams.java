package com.velreren.video.player;

import android.content.Context;
import android.view.ViewGroup.LayoutParams;

/**
 * The zoom of a windowed player: a fixed ratio of the full screen, or, when not fixed, the ratio
 * of the window's size to the screen.
 */
public class PlayerWindowParams implements ZoomRatioCalculator {
    private final boolean mFixed;
    private final float mRatio;

    public PlayerWindowParams(boolean fixed, float ratio) {
        mFixed = fixed;
        mRatio = ratio;
    }

    @Override
    public float calculate(Context context, LayoutParams initialParams) {
        return mFixed ? mRatio : QiyiVideoPlayer.calculateWindowZoomRatio(context, initialParams);
    }
}
