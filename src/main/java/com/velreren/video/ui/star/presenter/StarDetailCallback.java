/*
 * Receives star-detail results, records success in the presenter's hasStarDetail flag and posts
 * the star to the view on the main-thread handler.
 */
package com.velreren.video.ui.star.presenter;

import com.velreren.albumprovider.logic.set.search.SearchPeopleSet;
import com.velreren.tvapi.tv2.model.Star;
import com.velreren.video.api.ApiException;
import com.velreren.video.utils.LogUtils;

class StarDetailCallback implements SearchPeopleSet.IStarDetailCallback {
    final StarsPresenterImpl presenter;

    StarDetailCallback(StarsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Star data, String personId) {
        // destroy sets the handler to null, so results that arrive after destruction are dropped.
        if (presenter.handler == null) {
            return;
        }
        // A null star is still posted but leaves the flag false, so a later network change reloads
        // the detail.
        if (null != data) {
            presenter.hasStarDetail = true;
        }
        presenter.handler.post(new ShowStarDetailTask(this, data));
    }

    @Override
    public void onFail(ApiException e) {
        // A failure shows nothing in the view, and clearing the flag lets ConnectionListener
        // retry.
        presenter.hasStarDetail = false;
        LogUtils.e("EPG/StarsPresenter", "getDetails() -> onFail() e:" + e);
    }
}
