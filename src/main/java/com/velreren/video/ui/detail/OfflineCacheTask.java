package com.velreren.video.ui.detail;

import android.widget.Toast;

import com.velreren.video.R;
import com.velreren.video.player.lib.ui.IDownloadView.OfflineStatus;
import com.velreren.video.ui.ToastHelper;

/**
 * Asks for the album's download: a download not started yet opens the offline guide; one on its
 * way or done is told; an album that cannot be downloaded says so.
 */
class OfflineCacheTask implements Runnable {
    final AlbumDetailActivity activity;

    OfflineCacheTask(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        OfflineStatus status = activity.offlineStatus;
        if (activity.offlineManager != null && status == OfflineStatus.NOTSTARTED) {
            activity.offlineManager.showOfflineGuide();
        } else if (status == OfflineStatus.COMPLETED) {
            ToastHelper.showToast(activity, R.string.detail_offline_done, Toast.LENGTH_SHORT);
        } else if (status == OfflineStatus.WAITING || status == OfflineStatus.ONGOING
                || status == OfflineStatus.TASK_ADDED) {
            ToastHelper.showToast(activity, R.string.detail_offline_added, Toast.LENGTH_SHORT);
        } else {
            ToastHelper.showToast(activity, R.string.offline_not_supported, Toast.LENGTH_SHORT);
        }
    }
}
