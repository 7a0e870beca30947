package com.velreren.video.ui.home;

/**
 * Runs once the tab pages are built and the splash has shown: leaves for home unless an ad holds
 * the screen.
 */
class PreloadCompleteRunnable implements Runnable {
    final WelcomeFragment fragment;

    PreloadCompleteRunnable(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.mIsShowAd) {
            fragment.scheduleGoHome(0);
        }
    }
}
