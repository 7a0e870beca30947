package com.velreren.video.ui.detail;

import com.velreren.video.player.lib.ui.IDownloadView.OfflineStatus;
import com.velreren.video.ui.detail.overlay.common.OfflineDialogListener;

/**
 * The download's status, from the offline dialog: the page keeps it and the overlay shows it.
 */
class OfflineDialogHandler implements OfflineDialogListener {
    final AlbumDetailActivity activity;

    OfflineDialogHandler(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOfflineStatusChanged(OfflineStatus status) {
        activity.offlineStatus = status;
        activity.overlay.setOfflineStatus(status);
    }
}
