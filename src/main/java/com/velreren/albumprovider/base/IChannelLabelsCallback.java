/*
 * Receives the result of a channel-labels request: the list of ChannelLabel items, or the
 * ApiException that ended it.
 */
package com.velreren.albumprovider.base;

import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.api.ApiException;

import java.util.List;

public interface IChannelLabelsCallback {
	void onSuccess(List<ChannelLabel> list);

	void onFailure(ApiException e);
}
