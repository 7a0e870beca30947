package com.velreren.video.weekendmovie.widget;

import android.content.ContentValues;
import android.view.View;

import com.velreren.video.weekendmovie.logic.UsbDeviceManager;

import java.util.List;

/**
 * Shows the scanned devices, UsbDevicePage.ITEMS to a page, and focuses the one named by the
 * spec_usb_dev_onfocus extra (else the first).
 */
class ShowResultsRunnable implements Runnable {
	private final UsbDeviceListFragment fragment;
	private final List<ContentValues> results;

	ShowResultsRunnable(UsbDeviceListFragment fragment, List<ContentValues> results) {
		this.fragment = fragment;
		this.results = results;
	}

	@Override
	public void run() {
		if (fragment.getActivity() == null || results.isEmpty()) {
			return;
		}
		fragment.pages.clear();
		UsbDevicePage page = null;
		View focus = null;
		for (ContentValues values : results) {
			if (page == null || page.getChildCount() == UsbDevicePage.ITEMS) {
				page = new UsbDevicePage(fragment.getActivity());
				fragment.pages.add(page);
			}
			UsbDeviceItemWidget item = new UsbDeviceItemWidget(fragment.getActivity());
			String path = values.getAsString(UsbDeviceManager.KEY_PATH);
			item.setTag(path);
			item.setUsbDeviceName(values.getAsString(UsbDeviceManager.KEY_NAME));
			item.update(0, values.getAsString(UsbDeviceManager.KEY_WRITABLE));
			item.update(1, values.getAsString(UsbDeviceManager.KEY_FREE_SIZE));
			page.addItem(item, fragment.feedbackListener);
			if (focus == null || path.equals(fragment.specDevice)) {
				focus = item;
			}
		}
		fragment.pagerAdapter.notifyDataSetChanged();
		fragment.showUsbIcon();
		fragment.showResult();
		// The pager adds its pages at its next layout; the device takes the focus from the result
		// layout once it is shown.
		final View device = focus;
		device.post(new Runnable() {
			@Override
			public void run() {
				device.requestFocus();
			}
		});
	}
}
