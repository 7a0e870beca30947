/*
 * Delayed task that shows the activity's loading progress bar when a page load runs long.
 */
package com.velreren.video.ui.web;

/**
 * Run on UI thread
 */
class ShowProgressTask implements Runnable {

    final WebBaseActivity activity;

    ShowProgressTask(WebBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showLoadingProgress();
    }

}
