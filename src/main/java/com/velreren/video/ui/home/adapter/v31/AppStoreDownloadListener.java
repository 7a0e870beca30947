/*
 * Relays download events to the app store page, wrapping each in a runnable for the page's UI
 * thread so that the downloader may report from any thread. A start opens the dialog, progress
 * updates it, and completion branches on the status, while pause and stop do nothing.
 */
package com.velreren.video.ui.home.adapter.v31;

import com.velreren.video.ui.home.utils.download.AppDownloader;
import com.velreren.video.utils.download.DownloadListener;

/** Shows the app store's download on the tab (on the UI thread): dialog, progress, then the install or a failure. */
class AppStoreDownloadListener implements DownloadListener {
    final QTabAppStorePage page;

    AppStoreDownloadListener(QTabAppStorePage page) {
        this.page = page;
    }

    @Override
    public void onStart() {
        page.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                page.showDownloadDialog();
            }
        });
    }

    @Override
    public void onProgress(final int progress) {
        // progress is final so the posted runnable can read it after this method returns.
        page.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                page.updateDownloadProgress(progress);
            }
        });
    }

    @Override
    public void onComplete(final int status, final String result, final String detail) {
        page.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any status other than STATUS_SUCCESS counts as a failure, and the same status,
                // result and detail are passed on.
                if (status == AppDownloader.STATUS_SUCCESS) {
                    page.refreshDownloadSuccess(status, result, detail);
                } else {
                    page.refreshDownloadFailed(status, result, detail);
                }
            }
        });
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }
}
