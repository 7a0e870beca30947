package com.velreren.video.ui.home;

import android.os.Handler;
import android.os.Message;

/**
 * Message 99 comes when the guide has waited long enough: it leaves for the home page.
 */
class GuideTimeoutHandler extends Handler {
    final GuideFragment fragment;

    GuideTimeoutHandler(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 99 && fragment.getActivity() != null) {
            fragment.startHomePage();
        }
    }
}
