/*
 * Runnable that, when run, applies the visibility value captured at construction, such as
 * View.GONE, to the captured view.
 */
package com.velreren.video.ui.imsg.mvpl;

import android.view.View;

class SetVisibilityRunnable implements Runnable {

    final MsgFragment fragment;
    final View view;
    final int visibility;

    SetVisibilityRunnable(MsgFragment fragment, View view, int visibility) {
        this.fragment = fragment;
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        view.setVisibility(visibility);
    }
}
