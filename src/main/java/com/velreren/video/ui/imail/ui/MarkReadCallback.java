/*
 * Answer to storing a read flag: if the store succeeded and the fragment still has an activity,
 * the adapter restyles the row on the UI thread.
 */
package com.velreren.video.ui.imail.ui;

import android.view.View;

import com.velreren.video.messagecenter.center.IDataCallback;
import com.velreren.video.messagecenter.center.config.enumeration.Action;
import com.velreren.video.messagecenter.center.model.MessageData;

/** Marks a row read once the message center has stored it so. */
class MarkReadCallback implements IDataCallback {
	private final IMailListFragment fragment;
	/**
	 * The clicked row's view, so that this very view is restyled even though no position is kept.
	 */
	private final View row;

	MarkReadCallback(IMailListFragment fragment, View row) {
		this.fragment = fragment;
		this.row = row;
	}

	@Override
	public void onResult(Action action, boolean success, MessageData data) {
		if (!success || fragment.getActivity() == null) {
			return;
		}
		fragment.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				fragment.adapter.markItemRead(row);
			}
		});
	}
}
