package com.velreren.video.ui.recordfavourite.contract;

import com.velreren.video.ui.album4.enums.IFootEnum.FootLeftRefreshPage;
import com.velreren.video.ui.recordfavourite.PageStateListener;

/** What the history and favourites screen asks of its presenter. */
public interface RecordFavouriteContract {
    void setStateListener(PageStateListener listener);

    void setPage(FootLeftRefreshPage page);

    void refresh();
}
