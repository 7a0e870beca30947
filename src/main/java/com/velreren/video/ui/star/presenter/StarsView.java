/*
 * Declares what the star page view offers its presenter: error display by kind, category item
 * lists with tags, star detail, and subscribe/unsubscribe hooks.
 */
package com.velreren.video.ui.star.presenter;

import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.model.Star;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.album4.base.BaseView;
import com.velreren.video.ui.album4.data.item.ItemData;
import com.velreren.video.ui.album4.enums.ErrorKind;

import java.util.List;
import java.util.Map;

public interface StarsView extends BaseView<StarsPresenter> {

    void showError(ErrorKind errorKind, ApiException e);

    void showStars(Map<String, List<ItemData>> albumsByCategory, List<Tag> tags);

    void showStarDetail(Star star);

    /**
     * ShowLoadingTask calls subscribe, and ShowStarsTask calls unsubscribe before showing stars.
     */
    void subscribe();

    void unsubscribe();

    boolean isActive();
}
