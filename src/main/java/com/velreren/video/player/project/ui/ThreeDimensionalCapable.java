package com.velreren.video.player.project.ui;

import android.widget.ImageView;

/**
 * A view that can be drawn side by side for 3D: its image is then squeezed into half the width.
 */
public interface ThreeDimensionalCapable {
    ImageView.ScaleType THREE_D_SCALE_TYPE = ImageView.ScaleType.FIT_XY;

    ImageView.ScaleType NORMAL_SCALE_TYPE = ImageView.ScaleType.FIT_CENTER;
}
