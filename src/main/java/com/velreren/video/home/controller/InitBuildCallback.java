/*
 * Completion callback for the InitChange build of one page. It logs the elapsed build time and
 * posts message 100 with the page index, so the handler can bind and refresh the target page. It
 * then checks whether every page is building or has no data. When that holds, it sets the shared
 * allPagesBuilt flag and dispatches event 1.
 */
package com.velreren.video.home.controller;

import android.os.Message;
import android.util.Log;

import com.velreren.video.home.component.Page;

class InitBuildCallback implements BuildCallback {
    final HomeDataChangeListener listener;
    final int pageIndex;
    /**
     * Wall-clock start time from the listener, used only in the cost log.
     */
    final long startTime;

    InitBuildCallback(HomeDataChangeListener homeDataChangeListener, int i, long j) {
        this.listener = homeDataChangeListener;
        this.pageIndex = i;
        this.startTime = j;
    }

    @Override
    public void onComplete() {
        Log.d("HomeController", "InitChange->buildUIIndex:" + this.pageIndex + " onComplete, cost " + (System.currentTimeMillis() - this.startTime) + " ms");
        Message uiMsg = this.listener.controller.handler.obtainMessage(100);
        uiMsg.arg1 = this.pageIndex;
        this.listener.controller.handler.sendMessage(uiMsg);
        boolean allPageComplete = true;
        for (int i = 0; i < this.listener.controller.layoutManager.pageCount; i++) {
            Page pagetab = this.listener.controller.layoutManager.pages[i];
            if (!pagetab.building && !pagetab.noData) {
                allPageComplete = false;
                break;
            }
        }
        // The flag is not checked first, so each later completion that passes the test dispatches
        // event 1 again.
        if (allPageComplete) {
            HomeController.allPagesBuilt = true;
            HomeController.sEventDispatcher.dispatch(1, null);
            Log.i("HomeController", "page buildui all complete!!! number:" + this.listener.controller.layoutManager.pageCount + "index:" + this.pageIndex);
        }
    }
}
