package com.velreren.video.ui.home.adapter.v31;

import android.app.Dialog;

/** Closes the feedback message when its time is up, unless the user closed it already. */
class DialogAutoDismissRunnable implements Runnable {
    final QTabFeedBackPage page;
    final Dialog dialog;

    DialogAutoDismissRunnable(QTabFeedBackPage page, Dialog dialog) {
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
