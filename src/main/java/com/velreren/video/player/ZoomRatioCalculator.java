package com.velreren.video.player;

import android.content.Context;
import android.view.ViewGroup.LayoutParams;

/**
 * Works out how far a windowed player is scaled down from full screen.
 */
public interface ZoomRatioCalculator {
    float calculate(Context context, LayoutParams initialParams);
}
