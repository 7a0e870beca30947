package com.velreren.video.ui.recordfavourite;

import com.velreren.video.ui.album4.enums.IFootEnum;

/** Told which page the navigation list selected. */
public interface NavigationCallback {
    void onPageSelected(IFootEnum.FootLeftRefreshPage page);
}
