package com.velreren.video.ui.home.adapter.v31;

/** Shows a message of the feedback page; posted to the UI thread. */
class MessageRunnable extends ToastRunnable {

    MessageRunnable(QTabFeedBackPage page, String message) {
        super(page, message);
    }
}
