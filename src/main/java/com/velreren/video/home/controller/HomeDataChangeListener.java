/*
 * Applies a home-data change to the page found by its resource id, choosing the action by status.
 * InitChange applies the model and builds the page. PageLayoutChange is applied at once before the
 * first update completes and cached for onUpdatePage afterwards. CardLayoutChange rebuilds the
 * page immediately. NoChange refreshes the UI once all pages are built and is retried until then.
 * NoData marks the page. Every status except InitChange and NoCache then marks the page updated,
 * and firstUpdateComplete is set once every page is updated.
 */
package com.velreren.video.home.controller;

import android.os.Message;
import android.util.Log;

import com.velreren.video.home.component.Page;
import com.velreren.video.home.data.WidgetChangeStatus;
import com.velreren.video.home.data.event.DataListener;
import com.velreren.video.home.data.model.HomeModel;
import com.velreren.video.home.data.model.PageModel;
import com.velreren.video.utils.LogUtils;

class HomeDataChangeListener implements DataListener {
    final HomeController controller;

    HomeDataChangeListener(HomeController homeController) {
        this.controller = homeController;
    }

    @Override
    public void onChanged(WidgetChangeStatus status, HomeModel model) {
        Log.d("HomeController", "HOME_DATAChange Enter status:" + status);
        // Any other HomeModel subtype here throws ClassCastException.
        PageModel pageModel = (PageModel) model;
        String resId = pageModel.getResourceId();
        int pageIndex = this.controller.layoutManager.indexOf(resId);
        // Out-of-range indices stop here, except for PageLayoutChange, which can still be cached
        // by resource id below.
        if (pageIndex < 0 || pageIndex >= this.controller.layoutManager.pageCount) {
            Log.e("HomeController", "data out of page number");
            if (status != WidgetChangeStatus.PageLayoutChange) {
                return;
            }
        }
        Log.d("HomeController", "HOME_DATAChange status:" + status + " index:" + pageIndex);
        if (status == WidgetChangeStatus.InitChange) {
            Log.d("HomeController", "HOME_DATAChange InitChange");
            // The model is applied only when its own status is InitChange or PageLayoutChange.
            // Otherwise the page is built without calling updatePageModel.
            if (pageModel.getWidgetChangeStatus() == WidgetChangeStatus.InitChange || pageModel.getWidgetChangeStatus() == WidgetChangeStatus.PageLayoutChange) {
                pageModel.getResourceId();
                long startTime = System.currentTimeMillis();
                this.controller.layoutManager.updatePageModel(pageModel, pageIndex, status);
                LogUtils.d("HomeController", "[home performance]  page index = " + pageIndex + ", create widget tree cost " + (System.currentTimeMillis() - startTime) + " ms");
            }
            long startUiTime = System.currentTimeMillis();
            // The first build, when no container exists, or the target page gets -16, and other
            // pages get 1. For example, target 0 and page 3 gives 1.
            int priority = (this.controller.pageContainer == null || pageIndex == this.controller.pageContainer.getTargetIndex()) ? -16 : 1;
            this.controller.layoutManager.buildPage(this.controller.context, new InitBuildCallback(this, pageIndex, startUiTime), pageIndex, priority);
        } else {
            if (status == WidgetChangeStatus.PageLayoutChange) {
                // After the first update, or when the index is out of range, the model is cached
                // by resource id for onUpdatePage instead of being applied now.
                if (this.controller.firstUpdateComplete || pageIndex < 0 || pageIndex >= this.controller.layoutManager.pageCount) {
                    if (resId != null) {
                        this.controller.pageModelCache.put(resId, pageModel);
                        Log.d("HomeController", "pageLayoutChangeList put resid:" + resId);
                        if (pageIndex >= 0 && pageIndex < this.controller.layoutManager.pageCount) {
                            // For a known page, startPageIndex is recorded now even though the
                            // layout itself waits.
                            this.controller.layoutManager.pages[pageIndex].startPageIndex = pageModel.getPageLayoutIndex();
                            Log.d("HomeController", "HOME_DATAChange PageLayoutChange save mstartpageindex" + pageModel.getPageLayoutIndex());
                        }
                    }
                } else {
                    this.controller.layoutManager.updatePageModel(pageModel, this.controller.layoutManager.indexOf(pageModel.getResourceId()), status);
                    this.controller.layoutManager.buildPage(this.controller.context, new PageLayoutCallback(this, pageIndex), pageIndex, 1);
                }
            } else if (status == WidgetChangeStatus.CardLayoutChange) {
                this.controller.layoutManager.updatePageModel(pageModel, this.controller.layoutManager.indexOf(pageModel.getResourceId()), status);
                this.controller.layoutManager.buildPage(this.controller.context, new CardLayoutCallback(this, pageIndex), pageIndex, 1);
            } else if (status == WidgetChangeStatus.NoChange) {
                // Once all pages are built, the model is applied and message 103 refreshes that
                // page's UI.
                if (HomeController.allPagesBuilt) {
                    Log.d("HomeController", "NoChange updateUI index" + pageIndex);
                    this.controller.layoutManager.updatePageModel(pageModel, pageIndex, status);
                    Message msg = this.controller.handler.obtainMessage(103);
                    msg.arg1 = pageIndex;
                    this.controller.handler.sendMessage(msg);
                } else {
                    boolean allPageComplete = true;
                    for (int i = 0; i < this.controller.layoutManager.pageCount; i++) {
                        Page pagetab = this.controller.layoutManager.pages[i];
                        // A page counts as done when it is building or has no data. For example,
                        // pages [building, noData, idle] keep allPagesBuilt false.
                        if (!(pagetab.building || pagetab.noData)) {
                            allPageComplete = false;
                            break;
                        }
                    }
                    if (allPageComplete) {
                        HomeController.allPagesBuilt = true;
                        HomeController.sEventDispatcher.dispatch(1, null);
                        Log.i("HomeController", "page buildui all complete!!! number:" + this.controller.layoutManager.pageCount + "index:" + pageIndex);
                    }
                    // The model is kept, and NoChangeDelayTask retries every 2000 ms until
                    // allPagesBuilt is set.
                    this.controller.handler.postDelayed(new NoChangeDelayTask(this, pageIndex, pageModel), 2000L);
                }
            } else if (status == WidgetChangeStatus.NoData) {
                // The index is already in range here, since only PageLayoutChange gets past the
                // early check with an out-of-range index.
                this.controller.layoutManager.pages[pageIndex].noData = true;
                Log.d("HomeController", "NoData");
            }
            // NoCache changes neither mark the page nor count toward the first update.
            if (status != WidgetChangeStatus.NoCache) {
                // The range check is needed because PageLayoutChange can reach this point with an
                // index outside the pages.
                if (pageIndex < this.controller.layoutManager.pageCount && pageIndex >= 0) {
                    this.controller.layoutManager.pages[pageIndex].updated = true;
                }
                boolean complete = true;
                // Needs every page's updated flag. For example, with 3 pages and only pages 0 and
                // 2 updated, it stays false.
                for (int i2 = 0; i2 < this.controller.layoutManager.pageCount; i2++) {
                    if (!this.controller.layoutManager.pages[i2].updated) {
                        complete = false;
                        break;
                    }
                }
                if (complete) {
                    this.controller.firstUpdateComplete = true;
                    LogUtils.d("HomeController", "mfirstupdateComplete = true");
                }
            }
        }
    }
}
