package com.velreren.video.ui.home;

/**
 * Leaves the splash for the guide on first start, else for the home page.
 */
class GoHomeRunnable implements Runnable {
    final WelcomeFragment fragment;

    GoHomeRunnable(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.switchFragment(fragment.mIsShowGuide ? new GuideFragment() : new HomeFragment());
    }
}
