package com.velreren.video.ui.home;

import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.adapter.QTabPageProvider;

/**
 * A tab was shown or hidden: the pager and the tab bar are built again from the visible pages.
 */
class TabChangedListener implements QTabPageProvider.OnTabChangedListener {
    final HomeFragment fragment;

    TabChangedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabChanged(int page, BaseTabPage.TabVisible isVisible) {
        fragment.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (fragment.getActivity() != null && fragment.viewPager != null) {
                    fragment.initTabPages();
                }
            }
        });
    }
}
