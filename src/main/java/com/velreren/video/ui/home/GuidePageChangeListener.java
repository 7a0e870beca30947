/*
 * Keeps the guide fragment's currentPage in step with the pager, updates its edge state, and
 * restarts the auto-leave timer on each selection. Scroll callbacks are ignored.
 */
package com.velreren.video.ui.home;

import android.support.v4.view.ViewPager;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideFragment fragment;

    GuidePageChangeListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Stored before updateEdgeState runs.
        fragment.currentPage = position;
        fragment.updateEdgeState();
        // Each page turn restarts the wait before the guide leaves by itself.
        fragment.scheduleAutoHome();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
