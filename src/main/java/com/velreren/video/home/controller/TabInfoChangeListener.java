/*
 * Applies tab-info changes by status. Default builds tab views, sets initPending and posts 95.
 * InitChange initialises pages and posts 98, first waiting for the first page when initPending is
 * set. TabLayoutChange applies tabs at once before the first update completes, and queues them for
 * onUpdate afterwards. TabDataChange is handed to TabDataDelayTask after 4000 ms.
 */
package com.velreren.video.home.controller;

import android.util.Log;

import com.velreren.video.home.data.WidgetChangeStatus;
import com.velreren.video.home.data.event.DataListener;
import com.velreren.video.home.data.model.HomeModel;
import com.velreren.video.home.data.model.TabModel;
import com.velreren.video.home.data.provider.TabProvider;

import java.util.List;

class TabInfoChangeListener implements DataListener {
    final HomeController controller;

    TabInfoChangeListener(HomeController homeController) {
        this.controller = homeController;
    }

    @Override
    public void onChanged(WidgetChangeStatus status, HomeModel model) {
        Log.d("HomeController", "TAB_INFOChange status:" + status);
        if (status == WidgetChangeStatus.InitChange) {
            // Only after the Default path: prepareTabs runs once the first page is bound or after
            // the 12000 ms wait times out.
            if (this.controller.initPending) {
                try {
                    synchronized (this.controller.initLock) {
                        if (!this.controller.firstPageBuilt) {
                            // Checking firstPageBuilt inside the lock skips the wait when message
                            // 94 has already run. wait releases the lock so the handler can
                            // notify.
                            this.controller.initLock.wait(12000L);
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt only prints the trace, and prepareTabs still runs.
                    e.printStackTrace();
                }
                this.controller.layoutManager.prepareTabs();
            }
            this.controller.layoutManager.initPages(this.controller.context);
            this.controller.handler.sendMessage(this.controller.handler.obtainMessage(98));
        } else if (status == WidgetChangeStatus.TabLayoutChange) {
            List<TabModel> tabList = TabProvider.getInstance().getTabs();
            if (!this.controller.firstUpdateComplete) {
                this.controller.layoutManager.updateTabs(this.controller.context, tabList);
                this.controller.handler.sendMessage(this.controller.handler.obtainMessage(97));
                return;
            }
            // After the first update the list is queued, and the flag makes the next onUpdate
            // apply it.
            HomeController.tabLayoutChanged = true;
            this.controller.pendingTabLists.add(tabList);
        } else if (status == WidgetChangeStatus.TabDataChange) {
            this.controller.handler.postDelayed(new TabDataDelayTask(this), 4000L);
        } else if (status == WidgetChangeStatus.Default) {
            this.controller.layoutManager.initTabViews(this.controller.context);
            this.controller.initPending = true;
            this.controller.handler.sendMessage(this.controller.handler.obtainMessage(95));
        }
    }
}
