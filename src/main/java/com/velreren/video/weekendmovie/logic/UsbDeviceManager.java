package com.velreren.video.weekendmovie.logic;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.velreren.video.weekendmovie.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Scans storage paths for the USB device list: for each path its name, whether it can be written to
 * and its free space.
 */
public class UsbDeviceManager {
	public static final String KEY_PATH = "path";
	public static final String KEY_NAME = "name";
	public static final String KEY_WRITABLE = "writable";
	public static final String KEY_FREE_SIZE = "free_size";
	public static final String EXTRA_PATH = "usb_device_path";

	private static final UsbDeviceManager sInstance = new UsbDeviceManager();
	private String identificationInfo;
	private UsbDeviceListener deviceListener;
	private boolean checkFileType = true;
	private long preDownloadSize;
	private Thread scanThread;

	public static UsbDeviceManager getInstance() {
		return sInstance;
	}

	public void setIdentificationInfo(String info) {
		identificationInfo = info;
	}

	public String getIdentificationInfo() {
		return identificationInfo;
	}

	public void setScanListener(UsbDeviceListener listener) {
		deviceListener = listener;
	}

	public UsbDeviceListener getDeviceListener() {
		return deviceListener;
	}

	public void setCheckFileType(boolean check) {
		checkFileType = check;
	}

	public void setPreDownloadSize(long size) {
		preDownloadSize = size;
	}

	/** The space (MB) the videos to download first need. */
	public long getDataUsedSize() {
		return preDownloadSize;
	}

	/** The bound device's path when it is among the paths, else null. */
	public String findSpecDevice(List<String> paths) {
		String bound = UsbDeviceChecker.getInstance().getBoundPath();
		return bound != null && paths != null && paths.contains(bound) ? bound : null;
	}

	public synchronized void scan(final List<String> paths, final ScanResultListener listener) {
		stopScan();
		scanThread = new Thread(new Runnable() {
			@Override
			public void run() {
				List<ContentValues> results = new ArrayList<ContentValues>();
				for (String path : paths) {
					if (Thread.currentThread().isInterrupted()) {
						return;
					}
					ContentValues values = new ContentValues();
					values.put(KEY_PATH, path);
					values.put(KEY_NAME, new File(path).getName());
					values.put(KEY_WRITABLE, !checkFileType || StorageUtils.isDataAvailable(path) ? path : "");
					values.put(KEY_FREE_SIZE, String.valueOf(StorageUtils.getAvailableSize(path)));
					results.add(values);
				}
				if (Thread.currentThread().isInterrupted()) {
					return;
				}
				listener.onScanResult(results);
			}
		});
		scanThread.start();
	}

	public synchronized void stopScan() {
		if (scanThread != null) {
			scanThread.interrupt();
			scanThread = null;
		}
	}

	/** The result of the list when a path was chosen; canceled carries no path. */
	public Intent buildResultIntent(Context context, boolean canceled, String path) {
		Intent intent = new Intent();
		if (!canceled) {
			intent.putExtra(EXTRA_PATH, path);
		}
		return intent;
	}
}
