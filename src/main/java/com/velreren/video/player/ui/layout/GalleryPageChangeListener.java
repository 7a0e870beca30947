/*
 * ViewPager listener for the recommendation pages: on each selected page it stores the page, moves
 * the gallery arrows and, when associative data exists, reports that page as shown, with the
 * column count as items per page. Scroll callbacks do nothing.
 */
package com.velreren.video.player.ui.layout;

import android.support.v4.view.ViewPager;

import com.velreren.video.utils.LogUtils;

/**
 * A page of recommendations turned to: the arrows follow and the page counts as shown.
 */
class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
    private final MenuPanel mPanel;
    private final boolean mPortrait;

    GalleryPageChangeListener(MenuPanel panel, boolean portrait) {
        mPanel = panel;
        mPortrait = portrait;
    }

    @Override
    public void onPageSelected(int page) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(mPanel.logTag, "onPageSelected(" + (mPortrait ? "Port" : "Land") + "): " + page);
        }
        mPanel.selectedPage = page;
        mPanel.showGalleryArrow(page);
        // Without associative data there is no type to report.
        if (mPanel.associativeData != null) {
            mPanel.notifyAssociativesShown(mPanel.pager.getDataSourceList(), mPanel.associativeData.getType(),
                    mPanel.pagerConfig.getNumOfCol(), page);
        }
    }

    @Override
    public void onPageScrolled(int page, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
