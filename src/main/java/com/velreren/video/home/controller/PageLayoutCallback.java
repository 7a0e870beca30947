/*
 * Completion callback for a page layout build applied before the first update completed. It posts
 * message 101 with the page index in arg1, which the handler uses only to finish pending container
 * setup.
 */
package com.velreren.video.home.controller;

import android.os.Message;
import android.util.Log;

class PageLayoutCallback implements BuildCallback {
    final HomeDataChangeListener listener;
    final int pageIndex;

    PageLayoutCallback(HomeDataChangeListener homeDataChangeListener, int i) {
        this.listener = homeDataChangeListener;
        this.pageIndex = i;
    }

    @Override
    public void onComplete() {
        Log.d("HomeController", "CardLayoutChange ->buildUIIndex onComplete");
        Message msg = this.listener.controller.handler.obtainMessage(101);
        msg.arg1 = this.pageIndex;
        this.listener.controller.handler.sendMessage(msg);
    }
}
