package com.velreren.video.ui.recordfavourite.contract;

import com.velreren.video.api.ApiException;
import com.velreren.video.ui.album4.data.item.AlbumItemData;
import com.velreren.video.ui.album4.enums.ErrorKind;
import com.velreren.video.ui.album4.enums.IFootEnum.FootLeftRefreshPage;

import java.util.List;

/** The content side of the history and favourites screen: the items of the page shown. */
public interface IRecordFavouriteView {
    void setPresenter(IRecordFavouritePresenter presenter);

    void onPageChanged(FootLeftRefreshPage page);

    /** A loaded page of items and the count the whole list holds. */
    void appendItems(List<AlbumItemData> items, int total);

    List<AlbumItemData> getItems();

    void removeItem(int position);

    void clearItems();

    void updateCount(int count);

    boolean isDeleteMode();

    void showError(ErrorKind kind, ApiException e);
}
