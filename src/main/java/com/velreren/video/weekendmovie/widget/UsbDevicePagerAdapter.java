/*
 * Supplies a ViewPager with the views held in the fragment's pages list. That list is its only
 * state and is read afresh on each call, so the pager follows whatever pages the fragment last
 * built.
 */
package com.velreren.video.weekendmovie.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** The pages of the fragment's device list. */
class UsbDevicePagerAdapter extends PagerAdapter {
	private final UsbDeviceListFragment fragment;

	UsbDevicePagerAdapter(UsbDeviceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = fragment.pages.get(position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * POSITION_NONE makes the pager drop and re-instantiate every page on notifyDataSetChanged, so
	 * a list refilled with new page objects is shown rather than the old views.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
