/*
 * Stores the index of each page the pager settles on into the fragment's currentPage field;
 * nothing else is done here.
 */
package com.velreren.video.weekendmovie.widget;

import android.support.v4.view.ViewPager;

class UsbPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private final UsbDeviceListFragment fragment;

	UsbPageChangeListener(UsbDeviceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		fragment.currentPage = position;
	}
}
