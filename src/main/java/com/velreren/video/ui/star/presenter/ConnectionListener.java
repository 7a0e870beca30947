/*
 * Reacts to a real network change by reloading whatever the presenter still lacks: the star detail
 * while hasStarDetail is false, and the star list while hasStarList is false.
 */
package com.velreren.video.ui.star.presenter;

import com.velreren.video.ui.album4.common.NetworkStateListener;
import com.velreren.video.utils.LogUtils;

class ConnectionListener implements NetworkStateListener {
    final StarsPresenterImpl presenter;

    ConnectionListener(StarsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNetworkChanged(boolean isChanged) {
        LogUtils.e("EPG/StarsPresenter", "onConnected() isChanged：" + isChanged);
        if (isChanged) {
            if (!presenter.hasStarDetail) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e("EPG/StarsPresenter", "onConnected() isStarData：" + presenter
                            .hasStarDetail);
                }
                presenter.loadStarDetail();
            }
            if (!presenter.hasStarList) {
                // Removing the pending delayed loading task before posting it at once keeps it
                // from running a second time later.
                presenter.cancelLoadingDelay();
                presenter.handler.post(presenter.loadingTask);

                presenter.loadStars();
            }
        }
    }
}
