package com.velreren.video.ui.imail.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.messagecenter.center.config.enumeration.DataType;
import com.velreren.video.messagecenter.center.config.enumeration.VideoType;
import com.velreren.video.messagecenter.center.model.CloudMessage;
import com.velreren.video.ui.imail.IMailLayerActivity;

import java.util.ArrayList;

/**
 * A chosen message is marked read; a catalog (PGC) video opens its page, any other message opens
 * the message pager at it, which hands the list back to the mailbox.
 */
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
		boolean catalogVideo = message.type != DataType.PIC.getValue() && message.vType == VideoType.PGC.getValue()
				&& !(TextUtils.isEmpty(message.vTvid) && TextUtils.isEmpty(message.vAlbumId));
		if (catalogVideo) {
			fragment.openDetailOrPlay(message);
		} else if (fragment.getActivity() != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", new ArrayList<CloudMessage>(fragment.messages));
			bundle.putString("fileID", message.file_id);
			Intent intent = new Intent(fragment.getActivity(), IMailLayerActivity.class);
			intent.putExtra("IMailListBundle", bundle);
			// The mailbox activity hands the pager's result on to this fragment.
			fragment.getActivity().startActivityForResult(intent, 0);
		}
	}
}
