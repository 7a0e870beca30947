package com.velreren.video.ui.home.adapter.v31;

import android.content.DialogInterface;

/** When the feedback message closes, the page takes clicks again. */
class FeedbackDialogDismissListener implements DialogInterface.OnDismissListener {
    final QTabFeedBackPage page;

    FeedbackDialogDismissListener(QTabFeedBackPage page) {
        this.page = page;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        page.submitting = false;
    }
}
