package com.velreren.video.ui.home;

/**
 * A voice command named a tab: home turns to it and focuses its name.
 */
class VoiceTabSwitcher implements Runnable {
    final HomeFragment fragment;
    final int index;

    VoiceTabSwitcher(HomeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        if (fragment.tabBarLayout != null && fragment.viewPager != null) {
            fragment.switchTab(index, true);
            fragment.requestViewFocus(fragment.tabBarLayout.getChildAt(index));
        }
    }
}
