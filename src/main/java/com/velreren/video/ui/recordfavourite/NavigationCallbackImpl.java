/*
 * Forwards the page picked in the navigation list to the activity's presenter, which then shows
 * that page.
 */
package com.velreren.video.ui.recordfavourite;

import com.velreren.video.ui.album4.enums.IFootEnum;

/** Shows the page the navigation list selected. */
class NavigationCallbackImpl implements NavigationCallback {
    final RecordFavouriteActivity activity;

    NavigationCallbackImpl(RecordFavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(IFootEnum.FootLeftRefreshPage page) {
        activity.presenter.setPage(page);
    }
}
