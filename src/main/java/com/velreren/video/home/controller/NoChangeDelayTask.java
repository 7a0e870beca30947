/*
 * Holds a NoChange update for one page until allPagesBuilt is set, then applies the stored model
 * and posts message 103 so the handler refreshes that page's UI. Until then, the same instance
 * reposts itself every 2000 ms, so every retry uses the model captured when the change arrived.
 * There is no retry count.
 */
package com.velreren.video.home.controller;

import android.os.Message;
import android.util.Log;

import com.velreren.video.home.data.WidgetChangeStatus;
import com.velreren.video.home.data.model.PageModel;

class NoChangeDelayTask implements Runnable {
    final HomeDataChangeListener listener;
    final int pageIndex;
    final PageModel pageModel;

    NoChangeDelayTask(HomeDataChangeListener homeDataChangeListener, int i, PageModel pageModel) {
        this.listener = homeDataChangeListener;
        this.pageIndex = i;
        this.pageModel = pageModel;
    }

    @Override
    public void run() {
        if (HomeController.allPagesBuilt) {
            Log.d("HomeController", "NoChange Delay updateUI index" + this.pageIndex);
            this.listener.controller.layoutManager.updatePageModel(this.pageModel, this.pageIndex, WidgetChangeStatus.NoChange);
            Message msg = this.listener.controller.handler.obtainMessage(103);
            msg.arg1 = this.pageIndex;
            this.listener.controller.handler.sendMessage(msg);
            return;
        }
        this.listener.controller.handler.postDelayed(this, 2000);
    }
}
