/*
 * Completion callback for the page load started by HomeController.loadPageComponents. It posts
 * message 101 with the page index in arg1, which the handler uses only to finish pending container
 * setup.
 */
package com.velreren.video.home.controller;

import android.os.Message;
import android.util.Log;

class AddNoStandItemCallback implements BuildCallback {
    final HomeController controller;
    final int pageIndex;

    AddNoStandItemCallback(HomeController homeController, int i) {
        this.controller = homeController;
        this.pageIndex = i;
    }

    @Override
    public void onComplete() {
        Log.d("HomeController", "addnoStandItemfromCard ->buildUIIndex onComplete");
        Message msg = this.controller.handler.obtainMessage(101);
        msg.arg1 = this.pageIndex;
        this.controller.handler.sendMessage(msg);
    }
}
