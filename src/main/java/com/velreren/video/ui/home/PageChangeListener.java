/*
 * Listens to the home pager and, when a page is selected, moves the tab bar's selection to that
 * page's position; scroll and scroll-state events are ignored.
 */
package com.velreren.video.ui.home;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab bar's selected name on the page the pager shows.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    PageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The tab bar may be absent, and then the turn is skipped.
        if (fragment.tabBarLayout != null) {
            fragment.tabBarLayout.turnPage(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
