package com.velreren.video.ui.home.widget.extrude;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** The adapter's timer: each message moves the extrude view on to its next item. */
class SwitchHandler extends Handler {
    final QExtrudeViewAdapter adapter;

    SwitchHandler(QExtrudeViewAdapter adapter, Looper looper) {
        super(looper);
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        adapter.showNext();
    }
}
