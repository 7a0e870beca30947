package com.velreren.albumprovider.logic.set.search;

import com.velreren.albumprovider.private_.SceneAction;
import com.velreren.tvapi.tv2.model.Star;
import com.velreren.video.api.ApiException;

/** A person's albums found by search; the star pages take the person's details through its callback. */
public class SearchPeopleSet extends SceneAction {
	public interface IStarDetailCallback {
		void onSuccess(Star data, String personId);

		void onFail(ApiException e);
	}

	public SearchPeopleSet(String person, String channelIds) {
		super(person, channelIds);
	}
}
