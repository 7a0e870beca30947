/*
 * Hides the volume view when a message with what 1 arrives on the main looper. The view is held
 * only weakly, so once it has been collected, later messages do nothing.
 */
package com.velreren.video.player.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Hides the volume view when its timeout (message 1) comes.
 */
class VolumeViewHandler extends Handler {
    private final WeakReference<VolumeView> mView;

    VolumeViewHandler(VolumeView view) {
        super(Looper.getMainLooper());
        mView = new WeakReference<VolumeView>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        VolumeView view = mView.get();
        if (view != null && msg.what == 1) {
            view.setVisibility(View.GONE);
        }
    }
}
