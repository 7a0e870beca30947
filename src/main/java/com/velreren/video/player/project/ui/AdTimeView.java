package com.velreren.video.player.project.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The seconds left of a playing ad, counting down once a second to 0.
 */
public class AdTimeView extends TextView {
    private int mSeconds;
    private float mBaseTextSize;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            setText(String.valueOf(mSeconds));
            if (mSeconds > 0) {
                mSeconds--;
                postDelayed(this, 1000);
            }
        }
    };

    public AdTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBaseTextSize = getTextSize();
    }

    public void startCountDown(int seconds) {
        removeCallbacks(mTick);
        mSeconds = Math.max(0, seconds);
        mTick.run();
    }

    public void stopCountDown() {
        removeCallbacks(mTick);
    }

    /** Side by side 3D: the digits are squeezed to half their width. */
    public void setThreeDimensional(boolean enabled) {
        setTextScaleX(enabled ? 0.5f : 1f);
    }

    /** In a window the digits shrink with the window. */
    public void switchScreen(boolean isFullScreen, float zoomRatio) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, isFullScreen ? mBaseTextSize : mBaseTextSize * zoomRatio);
    }
}
