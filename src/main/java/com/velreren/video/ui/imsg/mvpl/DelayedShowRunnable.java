/*
 * Runnable that makes the fragment's tip view visible, first building it through initTipView when
 * the field is still null.
 */
package com.velreren.video.ui.imsg.mvpl;

import android.view.View;

class DelayedShowRunnable implements Runnable {

    final MsgFragment fragment;

    DelayedShowRunnable(MsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.tipView == null) {
            fragment.initTipView();
        }
        fragment.tipView.setVisibility(View.VISIBLE);
    }
}
