package com.velreren.video.ui.recordfavourite.contract;

import com.velreren.video.ui.album4.data.item.AlbumItemData;
import com.velreren.video.ui.album4.enums.IFootEnum.FootLeftRefreshPage;
import com.velreren.video.ui.album4.model.AlbumInfoModel;

/** The presenter of the history and favourites content: pages, loading, delete and clear. */
public interface IRecordFavouritePresenter extends RecordFavouriteContract {
    void onReset();

    void loadData();

    void onItemAction(int position, AlbumItemData item);

    void clearAll();

    void onScroll(int firstVisible, int lastVisible);

    AlbumInfoModel getModel();

    FootLeftRefreshPage getPage();

    boolean isLoggedIn();
}
