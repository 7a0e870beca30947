/*
 * Handles the answer to a channel-list request: on success it stores the whole list in the helper,
 * then reports the channel matching subjectId; on failure it reports null, so onChannelReady is
 * called once either way.
 */
package com.velreren.video.openplay.broadcast.subject;

import com.velreren.tvapi.tv2.result.ApiResultChannelList;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;

/**
 * Keeps the channel list the server sent and hands the helper the subject asked for.
 */
class ChannelListCallback implements IApiCallback<ApiResultChannelList> {

	private final OpenPlaySubjectHelper helper;
	private final String subjectId;

	ChannelListCallback(OpenPlaySubjectHelper helper, String subjectId) {
		this.helper = helper;
		this.subjectId = subjectId;
	}

	@Override
	public void onSuccess(ApiResultChannelList result) {
		// Saved before the lookup, so findChannelById searches the list that just arrived.
		helper.saveChannelInfos(result.data);
		helper.onChannelReady(helper.findChannelById(subjectId));
	}

	@Override
	public void onException(ApiException e) {
		helper.onChannelReady(null);
	}
}
