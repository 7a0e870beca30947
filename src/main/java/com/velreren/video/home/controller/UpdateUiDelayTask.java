/*
 * Runs 16 seconds after message 103 found the page still building. It calls updatePageUi only if
 * the page is still building at that point, so a page that has finished in the meantime is not
 * updated by this task.
 */
package com.velreren.video.home.controller;

import android.util.Log;

class UpdateUiDelayTask implements Runnable {
    final HomeControllerHandler handler;
    final int pageIndex;

    UpdateUiDelayTask(HomeControllerHandler homeControllerHandler, int i) {
        this.handler = homeControllerHandler;
        this.pageIndex = i;
    }

    @Override
    public void run() {
        if (this.handler.controller.layoutManager.pages[this.pageIndex].building) {
            Log.d("TAG", "Delayed UPDATEUI");
            this.handler.controller.layoutManager.updatePageUi(this.handler.controller.context, this.pageIndex);
        }
    }
}
