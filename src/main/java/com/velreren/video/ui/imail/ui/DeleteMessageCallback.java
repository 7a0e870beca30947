/*
 * Answer to deleting one message. The fragment's list and count change only on the UI thread, and
 * only while the fragment still has an activity.
 */
package com.velreren.video.ui.imail.ui;

import android.view.View;

import com.velreren.video.messagecenter.center.IDataCallback;
import com.velreren.video.messagecenter.center.config.enumeration.Action;
import com.velreren.video.messagecenter.center.model.CloudMessage;
import com.velreren.video.messagecenter.center.model.MessageData;

/** Takes the deleted message out of the list; the last one gone, no row stays. */
class DeleteMessageCallback implements IDataCallback {
	private final IMailListFragment fragment;
	private final CloudMessage message;

	DeleteMessageCallback(IMailListFragment fragment, CloudMessage message) {
		this.fragment = fragment;
		this.message = message;
	}

	@Override
	public void onResult(Action action, final boolean success, MessageData data) {
		if (fragment.getActivity() == null) {
			return;
		}
		fragment.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The count drops only when the message was still in the list, so a repeated
				// answer cannot lower it twice. On failure the list is only redrawn.
				if (success && fragment.messages.remove(message)) {
					fragment.totalCount--;
				}
				fragment.hideLoading();
				fragment.refreshList();
				if (fragment.messages.isEmpty()) {
					fragment.gridView.setVisibility(View.GONE);
				}
			}
		});
	}
}
