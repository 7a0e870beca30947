package com.velreren.video.ui.home;

/**
 * After a tab switch the focus goes to the name of the shown tab.
 */
class ScrollToTabRunnable implements Runnable {
    final HomeFragment fragment;

    ScrollToTabRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.tabBarLayout != null && fragment.viewPager != null) {
            fragment.requestViewFocus(fragment.tabBarLayout.getChildAt(fragment.viewPager.getCurrentItem()));
        }
    }
}
