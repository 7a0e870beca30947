/*
 * When run, it queries the ITV mailbox from startPage with 80 as the size argument;
 * PageQueryCallback takes the answer and fills the fragment.
 */
package com.velreren.video.ui.imail.ui;

import com.velreren.video.messagecenter.center.DataCenter;
import com.velreren.video.messagecenter.center.config.enumeration.Platform;

/** Asks the message center for the first page of the mailbox. */
class FirstPageRequestRunnable implements Runnable {
	private final IMailListFragment fragment;
	private final int startPage;

	FirstPageRequestRunnable(IMailListFragment fragment, int startPage) {
		this.fragment = fragment;
		this.startPage = startPage;
	}

	@Override
	public void run() {
		DataCenter.get().query(Platform.ITV, startPage, 80, new PageQueryCallback(fragment));
	}
}
