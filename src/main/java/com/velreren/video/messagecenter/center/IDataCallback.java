package com.velreren.video.messagecenter.center;

import com.velreren.video.messagecenter.center.config.enumeration.Action;
import com.velreren.video.messagecenter.center.model.MessageData;

/**
 * The outcome of a message center request, on the center's worker thread: a query hands its page
 * of messages and the total, the other requests the messages left.
 */
public interface IDataCallback {
	void onResult(Action action, boolean success, MessageData data);
}
