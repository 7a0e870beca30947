package com.velreren.video.ui.imail.ui;

import android.view.View;
import android.view.ViewGroup;

import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.messagecenter.center.model.CloudMessage;

/** A chosen message is marked read and its video opened. */
class MailItemClickListener implements VerticalGridView.OnItemClickListener {
	private final IMailListFragment fragment;

	MailItemClickListener(IMailListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(ViewGroup parent, View convertView, int position, long id) {
		CloudMessage message = fragment.messages.get(position);
		if (!message.isRead) {
			fragment.markAsRead(convertView, message);
		}
		fragment.openDetailOrPlay(message);
	}
}
