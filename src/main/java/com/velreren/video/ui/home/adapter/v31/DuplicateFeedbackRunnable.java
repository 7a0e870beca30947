package com.velreren.video.ui.home.adapter.v31;

/** Ends the pause after a repeated feedback. */
class DuplicateFeedbackRunnable implements Runnable {
    final QTabFeedBackPage page;

    DuplicateFeedbackRunnable(QTabFeedBackPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.submitting = false;
    }
}
