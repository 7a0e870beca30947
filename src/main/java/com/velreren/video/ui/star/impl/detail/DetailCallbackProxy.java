/*
 * Wraps the star detail callback for StarDataImpl and hands each success, with its star and alias,
 * and each failure to the wrapped callback unchanged.
 */
package com.velreren.video.ui.star.impl.detail;

import com.velreren.albumprovider.logic.set.search.SearchPeopleSet;
import com.velreren.tvapi.tv2.model.Star;
import com.velreren.video.api.ApiException;

class DetailCallbackProxy implements SearchPeopleSet.IStarDetailCallback {
	final StarDataImpl owner;
	final SearchPeopleSet.IStarDetailCallback callback;

	DetailCallbackProxy(StarDataImpl starDataImpl, SearchPeopleSet.IStarDetailCallback callback) {
		owner = starDataImpl;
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
