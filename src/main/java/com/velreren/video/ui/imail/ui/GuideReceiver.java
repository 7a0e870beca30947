package com.velreren.video.ui.imail.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A message or a phone binding arrived while the guide shows: the mailbox list replaces it. */
class GuideReceiver extends BroadcastReceiver {
	private final IMailGuideFragment fragment;

	GuideReceiver(IMailGuideFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (fragment.listener != null) {
			fragment.listener.switchFragment(new IMailListFragment());
		}
	}
}
