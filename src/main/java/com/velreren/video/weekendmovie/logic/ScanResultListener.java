package com.velreren.video.weekendmovie.logic;

import android.content.ContentValues;

import java.util.List;

/** Receives, off the UI thread, one ContentValues a scanned path (keys in UsbDeviceManager). */
public interface ScanResultListener {
	void onScanResult(List<ContentValues> results);
}
