/*
 * Declares what the left navigation list offers its owner: showing page tags, reporting clicks and
 * the chosen page through a listener and a NavigationCallback, steering and limiting focus, and
 * reading or presetting the selected page. Its presenter is attached through BaseView.
 */
package com.velreren.video.ui.recordfavourite.contract;

import android.view.View;

import com.velreren.albumprovider.model.Tag;
import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.ui.album4.base.BaseView;
import com.velreren.video.ui.album4.enums.IFootEnum;
import com.velreren.video.ui.album4.model.AlbumInfoModel;
import com.velreren.video.ui.recordfavourite.NavigationCallback;

import java.util.List;

/** The list of pages (history, favourites) on the left of the screen. */
public interface NavigationView extends BaseView<NavigationPresenter> {
    void setOnItemClickListener(RecyclerView.OnItemClickListener listener);

    void showTags(AlbumInfoModel albumInfo, List<Tag> tags);

    void setCallback(NavigationCallback callback);

    void requestListFocus();

    void forbidFocusLeave(int direction);

    void setOnFocusChangeListener(View.OnFocusChangeListener listener);

    IFootEnum.FootLeftRefreshPage getSelectedPage();

    void setFocusPosition(int position);

    void setDefaultPage(IFootEnum.FootLeftRefreshPage page);
}
