package com.velreren.video.ui.home.widget.extrude;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Takes the extrude card off its hardware layer once its focus scale has run. */
class ScaleAnimListener extends AnimatorListenerAdapter {
    private final QExtrudeCloudView view;

    ScaleAnimListener(QExtrudeCloudView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
