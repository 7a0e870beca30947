package com.velreren.video.ui.imail;

import com.velreren.video.messagecenter.center.IDataCallback;
import com.velreren.video.messagecenter.center.config.enumeration.Action;
import com.velreren.video.messagecenter.center.model.MessageData;

/** Notes that a read flag was stored, so the list reloads when the pager closes. */
class MarkReadCallback implements IDataCallback {
	private final IMailLayerActivity activity;

	MarkReadCallback(IMailLayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Action action, boolean success, MessageData data) {
		if (success) {
			activity.readedChanged = true;
		}
	}
}
