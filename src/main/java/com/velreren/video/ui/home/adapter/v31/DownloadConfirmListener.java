package com.velreren.video.ui.home.adapter.v31;

import android.view.View;

/** The download dialog's confirm: hides the dialog, the download goes on. */
class DownloadConfirmListener implements View.OnClickListener {
    final QTabAppStorePage page;

    DownloadConfirmListener(QTabAppStorePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.downloadDialog.dismiss();
    }
}
