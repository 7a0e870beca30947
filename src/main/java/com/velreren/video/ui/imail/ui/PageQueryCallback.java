/*
 * Answer to a page query, moved onto the UI thread while the fragment still has an activity.
 */
package com.velreren.video.ui.imail.ui;

import com.velreren.video.messagecenter.center.IDataCallback;
import com.velreren.video.messagecenter.center.config.enumeration.Action;
import com.velreren.video.messagecenter.center.model.MessageData;

/** Shows a page of messages that the message center answered. */
class PageQueryCallback implements IDataCallback {
	private final IMailListFragment fragment;

	PageQueryCallback(IMailListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(Action action, final boolean success, final MessageData data) {
		if (fragment.getActivity() == null) {
			return;
		}
		fragment.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				fragment.hideLoading();
				// Loading ends in every case. A failure or a null answer keeps the current list; a
				// success replaces the list and total with the answer's and redraws.
				if (!success || data == null) {
					return;
				}
				fragment.messages = data.msgList;
				fragment.totalCount = data.total;
				fragment.refreshList();
			}
		});
	}
}
