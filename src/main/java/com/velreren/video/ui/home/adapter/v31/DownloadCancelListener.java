package com.velreren.video.ui.home.adapter.v31;

import android.view.View;

/** The download dialog's cancel: stops the app store's download and closes the dialog. */
class DownloadCancelListener implements View.OnClickListener {
    final QTabAppStorePage page;

    DownloadCancelListener(QTabAppStorePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.appDownloader.stopDownload(page.appStoreDownloadUrl);
        page.downloadDialog.dismiss();
    }
}
