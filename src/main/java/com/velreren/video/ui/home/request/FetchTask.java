package com.velreren.video.ui.home.request;

/** Reads the home JSON off the UI thread, then tells the waiting callbacks. */
class FetchTask implements Runnable {
    final PageJsonDataProvider provider;

    FetchTask(PageJsonDataProvider provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        provider.parseJsonInfos();
        provider.notifyCallbacks();
    }
}
