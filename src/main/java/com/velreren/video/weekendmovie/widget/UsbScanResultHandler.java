/*
 * Passes a finished scan's device list to the fragment's postResults, unchanged. It keeps no
 * state, and it neither reads the results nor switches threads itself.
 */
package com.velreren.video.weekendmovie.widget;

import android.content.ContentValues;

import com.velreren.video.weekendmovie.logic.ScanResultListener;

import java.util.List;

class UsbScanResultHandler implements ScanResultListener {
	private final UsbDeviceListFragment fragment;

	UsbScanResultHandler(UsbDeviceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScanResult(List<ContentValues> results) {
		fragment.postResults(results);
	}
}
