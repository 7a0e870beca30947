package com.velreren.video.ui.home.adapter.v31;

import android.app.Dialog;

/** Closes a tip dialog of the settings tab when its time is up, unless it was closed already. */
class DismissContactDialogTask implements Runnable {
    final QTabPage page;
    final Dialog dialog;

    DismissContactDialogTask(QTabPage page, Dialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
