/*
 * Receives the result of a label content fetch and applies it to the LabelPresenter. On success it
 * stores the list, refreshes and scrolls the view, fills the adapter and logs the elapsed time. On
 * failure it clears both the stored list and the adapter. Both paths set hasLoaded.
 */
package com.velreren.video.ui.imsg.mvpl;

import com.velreren.video.ui.imsg.data.MsgFetchCallback;
import com.velreren.video.ui.imsg.model.IMsgContent;
import com.velreren.video.ui.imsg.stats.MsgStats;
import com.velreren.video.utils.LogUtils;

import java.util.List;

class LabelContentCallback implements MsgFetchCallback {

    final LabelPresenter presenter;
    final long startTime;

    LabelContentCallback(LabelPresenter presenter, long startTime) {
        this.presenter = presenter;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess(List<IMsgContent> dataList) {
        presenter.labels = dataList;
        presenter.view.refreshList();
        presenter.view.hideLoading();
        presenter.view.scrollToPosition(130);
        presenter.adapter.setData(dataList);
        // Elapsed time counts from the startTime given at construction; a start of 1000 ms and a
        // current time of 1350 ms give 350.
        long consumeTime = System.currentTimeMillis() - startTime;
        LogUtils.i("EPG/StarsPresenter",  "fetchLabelContent --- consumeTime = ", consumeTime);
        // Load time is reported only if hasLoaded was still false; the flag is then set.
        if (!presenter.hasLoaded) {
            MsgStats.reportLoadTime(presenter.source.getLabelId(), consumeTime);
        }
        presenter.hasLoaded = true;
    }

    @Override
    public void onFail() {
        presenter.labels = null;
        presenter.view.requestListFocus();
        presenter.view.notifyDataChanged();
        presenter.view.scrollToPosition(194);
        presenter.adapter.setData(null);
        presenter.hasLoaded = true;
    }

}
