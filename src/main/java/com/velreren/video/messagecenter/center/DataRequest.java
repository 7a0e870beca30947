package com.velreren.video.messagecenter.center;

import com.velreren.video.messagecenter.center.config.enumeration.Action;
import com.velreren.video.messagecenter.center.model.MessageData;

/**
 * Requests to the message center.
 */
public class DataRequest {

	/** Told only whether the request was carried out. */
	public interface ActionExecutedListener extends IDataCallback {
		void onExecuted(boolean success);

		@Override
		default void onResult(Action action, boolean success, MessageData data) {
			onExecuted(success);
		}
	}
}
