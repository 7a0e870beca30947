package com.velreren.video.ui.home.adapter.v31;

import com.velreren.video.ui.ToastHelper;

/** Shows a message of the feedback page as a toast; posted to the UI thread. */
class ToastRunnable implements Runnable {
    final QTabFeedBackPage page;
    final String message;

    ToastRunnable(QTabFeedBackPage page, String message) {
        this.page = page;
        this.message = message;
    }

    @Override
    public void run() {
        ToastHelper.showToast(page.getContext(), message, 3000);
    }
}
