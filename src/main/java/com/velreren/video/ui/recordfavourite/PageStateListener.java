package com.velreren.video.ui.recordfavourite;

import com.velreren.video.ui.album4.enums.IFootEnum;

/** Told when a page of the screen was switched to, loaded, changed its count, or failed. */
public interface PageStateListener {
    void onPageLoaded(IFootEnum.FootLeftRefreshPage page, int count, int total);

    void onPageSwitched(IFootEnum.FootLeftRefreshPage page);

    default void onCountChanged(IFootEnum.FootLeftRefreshPage page, int count, int total) {
        onPageLoaded(page, count, total);
    }

    default void onLoadError(IFootEnum.FootLeftRefreshPage page) {
        onPageLoaded(page, 0, 0);
    }
}
