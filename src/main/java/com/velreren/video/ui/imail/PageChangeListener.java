/*
 * Turning to a page updates the activity's state in place: its current fragment is swapped, then
 * the arrows, and then the message is reported and stored as read.
 */
package com.velreren.video.ui.imail;

import android.support.v4.view.ViewPager;

import com.velreren.video.messagecenter.center.model.CloudMessage;

/** Selects the page shown, moves the arrows and marks its message read. */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private final IMailLayerActivity activity;

	PageChangeListener(IMailLayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// The same position indexes the adapter's fragments and filteredMessages, so both lists
		// must keep the same order and length.
		activity.currentFragment = activity.pagerAdapter.getFragment(position);
		activity.currentFragment.onSelected();
		activity.updateArrowsForPage(position);
		CloudMessage msg = activity.filteredMessages.get(position);
		activity.reportMessageRead(msg);
		activity.markMessageRead(msg);
	}
}
