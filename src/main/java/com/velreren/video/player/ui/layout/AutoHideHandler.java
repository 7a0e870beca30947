package com.velreren.video.player.ui.layout;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1 hides the menu panel after its time without use.
 */
class AutoHideHandler extends Handler {
    private final AbsMenuPanel mPanel;

    AutoHideHandler(AbsMenuPanel panel) {
        super(Looper.getMainLooper());
        mPanel = panel;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            mPanel.onAutoHide();
        }
    }
}
