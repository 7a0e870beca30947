/*
 * Reacts to the channel found for an outside app's request: with a usable id it starts the subject
 * album page in a new task, and in every case it finishes the transit activity.
 */
package com.velreren.video.openplay.broadcast.subject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.utils.StringUtils2;

/**
 * Opens the subject page of the channel an outside app named, then closes the transit screen.
 */
class OutSideSubjectHelper extends OpenPlaySubjectHelper {

	private final Activity activity;
	private final Context context;

	OutSideSubjectHelper(Activity activity, Context context) {
		super(context);
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onChannelReady(Channel channel) {
		if (channel != null && !StringUtils2.isEmpty(channel.id)) {
			// "1" gives background type 1; any other layout, null included, gives 2.
			int backgroundType = "1".equals(channel.layout) ? 1 : 2;
			IntentUtils.startSubjectAlbumActivity(context, channel.id, backgroundType, channel.back, channel.name,
					Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// Runs even for a null channel or an empty id, so the transit screen closes when nothing
		// was opened.
		activity.finish();
	}
}
