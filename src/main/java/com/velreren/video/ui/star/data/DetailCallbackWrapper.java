/*
 * Wraps a star detail callback for StarDataManager and forwards each success with its star and
 * alias, and each failure, unchanged to the wrapped callback.
 */
package com.velreren.video.ui.star.data;

import com.velreren.albumprovider.logic.set.search.SearchPeopleSet;
import com.velreren.tvapi.tv2.model.Star;
import com.velreren.video.api.ApiException;

class DetailCallbackWrapper implements SearchPeopleSet.IStarDetailCallback {
	final StarDataManager owner;
	final SearchPeopleSet.IStarDetailCallback callback;

	DetailCallbackWrapper(StarDataManager starDataManager, SearchPeopleSet.IStarDetailCallback callback) {
		owner = starDataManager;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Star star, String alias) {
		callback.onSuccess(star, alias);
	}

	@Override
	public void onFail(ApiException e) {
		callback.onFail(e);
	}
}
