package com.velreren.video.ui.home;

import com.velreren.video.widget.metro.adapter.QTabPageProvider;

/**
 * The tab pages were not ready when home was shown: builds the pager once they are.
 */
class PreloadCompletedListener implements QTabPageProvider.OnPreloadCompleteListener {
    final HomeFragment fragment;

    PreloadCompletedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPreloadCompleted() {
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
