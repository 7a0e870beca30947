package com.velreren.video.ui.imail.ui;

import com.velreren.video.messagecenter.center.IDataCallback;
import com.velreren.video.messagecenter.center.config.enumeration.Action;
import com.velreren.video.messagecenter.center.model.MessageData;

/** Takes the deleted message out of the list. */
class DeleteMessageCallback implements IDataCallback {
	private final IMailListFragment fragment;

	DeleteMessageCallback(IMailListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(Action action, final boolean success, MessageData data) {
		if (fragment.getActivity() == null) {
			return;
		}
		fragment.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (success && fragment.selectedIndex < fragment.messages.size()) {
					fragment.messages.remove(fragment.selectedIndex);
					fragment.totalCount--;
				}
				fragment.hideLoading();
				fragment.refreshList();
			}
		});
	}
}
