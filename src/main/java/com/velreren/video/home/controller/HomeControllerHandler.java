/*
 * Runs the controller's UI-side steps for the numbered messages that listeners, callbacks and
 * delayed tasks post. The Default tab status leads to 95, which creates the container and builds
 * page 1; its callback sends 94, which binds the pages and wakes the thread waiting in
 * TabInfoChangeListener. Tab init leads to 98, tab layout changes to 97, tab data to 96, and page
 * builds to 100 or 101. Every case reads and writes HomeController fields directly, so these steps
 * must stay on this handler's thread.
 */
package com.velreren.video.home.controller;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velreren.video.home.component.Widget;
import com.velreren.video.home.data.event.StatsManager;
import com.velreren.video.home.data.model.TabModel;
import com.velreren.video.home.data.provider.TabProvider;
import com.velreren.video.home.view.PageContainer;
import com.velreren.video.utils.LogUtils;

import java.util.List;

class HomeControllerHandler extends Handler {
    final HomeController controller;

    HomeControllerHandler(HomeController homeController) {
        this.controller = homeController;
    }

    @Override
    public void handleMessage(Message msg) {
        LogUtils.d("HomeController", "home controller message = " + msg.what + ",arg1 = " + msg.arg1 + ",arg2 = " + msg.arg2);
        switch (msg.what) {
            // Sets firstPageBuilt inside the same lock the waiter checks, so a waiter that has not
            // yet started waiting sees the flag instead of missing notifyAll.
            case 94:
                this.controller.pageContainer.bindLayoutManager(this.controller.layoutManager);
                synchronized (this.controller.initLock) {
                    this.controller.initLock.notifyAll();
                    this.controller.firstPageBuilt = true;
                }
                StatsManager.getInstance().record("build_first_page_event");
                break;
            case 95:
                // Always creates a new container, replacing any existing one, then resets the
                // pages and builds page 1 with priority -19.
                this.controller.pageContainer = new PageContainer(this.controller.context, this.controller.rootView, this.controller.pageBuilder, HomeController.sEventDispatcher, this.controller.skinBinder, this.controller.startTabIndex);
                this.controller.pageContainer.setPages(this.controller.layoutManager.pages, this.controller.layoutManager.pageCount);
                this.controller.layoutManager.resetPages();
                this.controller.layoutManager.buildPage(this.controller.context, new TabBuildCallback(this), 1, -19);
                break;
            case 96:
                List<TabModel> tabList = TabProvider.getInstance().getTabs();
                if (tabList == null) {
                    Log.e("HomeController", "updateTab name fail tabList is null");
                    // Returning here also skips the super.handleMessage call at the end.
                    return;
                }
                // Titles are matched to tabs by list position. A null title leaves that tab
                // unchanged but still advances the index.
                int i = 0;
                for (TabModel tabModel : tabList) {
                    if (!(this.controller.pageContainer == null || tabModel.getTitle() == null)) {
                        this.controller.pageContainer.setTabTitle(tabModel.getTitle(), i);
                    }
                    i++;
                }
                if (this.controller.pageContainer != null) {
                    this.controller.pageContainer.bindLayoutManager(this.controller.layoutManager);
                    this.controller.pageContainer.updatePages(this.controller.layoutManager.pages, this.controller.layoutManager.pageCount);
                }
                // Does nothing while the container is still null.
                this.controller.scheduleRefresh(true);
                break;
            case 97:
                // Reached after tab lists have been applied, either right away before the first
                // update completes or from onUpdate. onUpdatePage(1) then replays cached page
                // changes before refresh.
                if (this.controller.pageContainer != null) {
                    this.controller.pageContainer.setPages(this.controller.layoutManager.pages, this.controller.layoutManager.pageCount);
                    this.controller.pageContainer.bindLayoutManager(this.controller.layoutManager);
                }
                this.controller.onUpdatePage(1);
                this.controller.layoutManager.refresh();
                break;
            case 98:
                // Unlike 95, keeps an existing container and creates one only if none exists.
                if (this.controller.pageContainer == null) {
                    this.controller.pageContainer = new PageContainer(this.controller.context, this.controller.rootView, this.controller.pageBuilder, HomeController.sEventDispatcher, this.controller.skinBinder, this.controller.startTabIndex);
                }
                this.controller.pageContainer.setPages(this.controller.layoutManager.pages, this.controller.layoutManager.pageCount);
                this.controller.scheduleRefresh(true);
                break;
            case 100:
            case 101:
                // 100 comes from InitBuildCallback and 101 from the other build callbacks.
                // Whichever arrives first while initPending is set ensures a container exists, and
                // clearing the flag makes this happen once.
                if (this.controller.initPending) {
                    this.controller.initPending = false;
                    if (this.controller.pageContainer == null) {
                        this.controller.pageContainer = new PageContainer(this.controller.context, this.controller.rootView, this.controller.pageBuilder, HomeController.sEventDispatcher, this.controller.skinBinder, this.controller.startTabIndex);
                    }
                }
                // Only an init build of the container's target page binds and refreshes, and a 101
                // message never passes this test. For example, with target 2, a 100 for page 2
                // refreshes, while a 100 for page 0 does nothing more.
                if (msg.what == 100 && msg.arg1 == this.controller.pageContainer.getTargetIndex()) {
                    Widget.releaseAll();
                    this.controller.pageContainer.bindLayoutManager(this.controller.layoutManager);
                    this.controller.scheduleRefresh(false);
                    StatsManager.getInstance().record("build_first_page_event");
                }
                break;
            case 102:
                // arg2 is compared with the target page and arg1 with the current page, so one
                // message can bind, refresh, do both or do neither.
                if (msg.arg2 == this.controller.pageContainer.getTargetIndex()) {
                    this.controller.pageContainer.bindLayoutManager(this.controller.layoutManager);
                }
                if (msg.arg1 == this.controller.getCurrentPageIndex()) {
                    this.controller.scheduleRefresh(true);
                    break;
                }
                break;
            case 103:
                int pageIndex = msg.arg1;
                // A page that is not mid-build is updated at once. Otherwise UpdateUiDelayTask
                // checks once more after 16000 ms.
                if (!this.controller.layoutManager.pages[pageIndex].building) {
                    this.controller.layoutManager.updatePageUi(this.controller.context, pageIndex);
                    break;
                }
                super.postDelayed(new UpdateUiDelayTask(this, pageIndex), 16000L);
                break;
            default:
                break;
        }
        // Runs after every case except the early return for a null tab list.
        super.handleMessage(msg);
    }
}
