package com.velreren.video.ui.home.adapter.v31;

/** Runs shortly after a feedback was handed to the sender: the page takes clicks again. */
class FeedbackRefreshRunnable implements Runnable {
    final QTabFeedBackPage page;

    FeedbackRefreshRunnable(QTabFeedBackPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.submitting = false;
    }
}
