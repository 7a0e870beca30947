/*
 * Posted after the QR feedback panel is inflated to move focus onto it; does nothing if no panel
 * exists.
 */
package com.velreren.video.ui.web;

/**
 * Run on UI thread
 */
class FocusQrButtonTask implements Runnable {

    final WebBaseActivity activity;

    FocusQrButtonTask(WebBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.qrFeedbackPanel != null) {
            activity.qrFeedbackPanel.requestFocus();
        }
    }

}
