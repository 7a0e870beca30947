package com.velreren.video.player.ui.layout;

import android.view.View;

/**
 * The episode list's height changed (a tip shown or gone): the bottom of the panel is laid out
 * again to fit it.
 */
class BottomLayoutChangeListener implements View.OnLayoutChangeListener {
    BottomLayoutChangeListener(MenuPanel panel) {
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        if (bottom - top != oldBottom - oldTop && v.getParent() != null) {
            v.getParent().requestLayout();
        }
    }
}
