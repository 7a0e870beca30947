/*
 * Builds the navigation list's tags from the page enum. The constructor registers this controller
 * as the view's presenter. start, and onResume by calling it, makes one tag per
 * FootLeftRefreshPage value, in declaration order, and hands them with the album info to the view.
 */
package com.velreren.video.ui.recordfavourite;

import com.velreren.albumprovider.model.Tag;
import com.velreren.video.ui.album4.constant.TitleStrings;
import com.velreren.video.ui.album4.enums.IFootEnum;
import com.velreren.video.ui.album4.model.AlbumInfoModel;
import com.velreren.video.ui.recordfavourite.contract.NavigationPresenter;
import com.velreren.video.ui.recordfavourite.contract.NavigationView;

import java.util.ArrayList;
import java.util.List;

/** Gives the navigation list one tag for each page, in the pages' order. */
class NavigationController implements NavigationPresenter {
    private final NavigationView view;
    private final AlbumInfoModel albumInfo;

    NavigationController(NavigationView view, AlbumInfoModel albumInfo) {
        this.view = view;
        this.albumInfo = albumInfo;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        List<Tag> tags = new ArrayList<Tag>();
        for (IFootEnum.FootLeftRefreshPage page : IFootEnum.FootLeftRefreshPage.values()) {
            // The tag id is the page's numeric value as a string, so it can be turned back into a
            // page; the name comes from name(page).
            tags.add(new Tag(String.valueOf(page.value()), name(page)));
        }
        view.showTags(albumInfo, tags);
    }

    @Override
    public void onResume() {
        start();
    }

    /**
     * FAVOURITE and PLAY_HISTORY_ALL get their own labels; every other page falls to the plain
     * history label.
     */
    private static String name(IFootEnum.FootLeftRefreshPage page) {
        switch (page) {
            case FAVOURITE:
                return TitleStrings.favouriteLabel;
            case PLAY_HISTORY_ALL:
                return TitleStrings.historyAllLabel;
            default:
                return TitleStrings.historyLabel;
        }
    }
}
