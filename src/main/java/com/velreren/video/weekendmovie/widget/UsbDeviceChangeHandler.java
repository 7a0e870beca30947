package com.velreren.video.weekendmovie.widget;

import com.velreren.video.weekendmovie.logic.UsbDeviceListener;

/** A device mounted or ejected while the list is open: the list is scanned again. */
class UsbDeviceChangeHandler implements UsbDeviceListener {
	private final UsbDeviceListFragment fragment;

	UsbDeviceChangeHandler(UsbDeviceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDeviceChanged() {
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					fragment.retryScan();
				}
			});
		}
	}
}
