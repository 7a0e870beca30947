package com.velreren.video.ui.home;

/**
 * A phone's request other than pulling a video: home puts focus back on the current page.
 */
class RequestRunnable implements Runnable {
    final HomeFragment fragment;

    RequestRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.viewPager != null && fragment.viewPager.getCurTabPage() != null) {
            fragment.viewPager.getCurTabPage().requestDefaultFocus();
        }
    }
}
