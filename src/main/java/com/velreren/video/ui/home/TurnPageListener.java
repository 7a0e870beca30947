package com.velreren.video.ui.home;

import com.velreren.video.widget.metro.view.TabBarLayout;

/**
 * A tab name that takes focus turns the pager to its page.
 */
class TurnPageListener implements TabBarLayout.OnTurnPageListener {
    final HomeFragment fragment;

    TurnPageListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTurnPage(int index) {
        if (fragment.viewPager != null && fragment.viewPager.getCurrentItem() != index) {
            fragment.switchTab(index, true);
        }
    }
}
