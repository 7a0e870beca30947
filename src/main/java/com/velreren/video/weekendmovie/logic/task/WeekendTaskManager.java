package com.velreren.video.weekendmovie.logic.task;

import android.content.Context;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IWeekendSource;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.weekendmovie.preference.UsbDeviceInfoPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * The weekend films chosen for download onto the bound storage device; the weekend source
 * downloads them once started.
 */
public class WeekendTaskManager {
	private static WeekendTaskManager sInstance;
	private final Context context;
	private final List<OfflineAlbum> tasks = new ArrayList<OfflineAlbum>();
	private WeekendTaskListener listener;

	private WeekendTaskManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized WeekendTaskManager getInstance(Context context, WeekendTaskListener listener) {
		if (sInstance == null) {
			sInstance = new WeekendTaskManager(context);
		}
		sInstance.listener = listener;
		return sInstance;
	}

	private void notifyChanged() {
		if (listener != null) {
			listener.onTaskChanged(tasks.size());
		}
	}

	public synchronized void addAlbum(OfflineAlbum album) {
		if (!tasks.contains(album)) {
			tasks.add(album);
			notifyChanged();
		}
	}

	public synchronized void removeAlbum(OfflineAlbum album) {
		if (tasks.remove(album)) {
			notifyChanged();
		}
	}

	public void start() {
		IWeekendSource source = AlbumProviderApi.getAlbumProvider().getWeekendSource();
		if (source != null) {
			source.start();
		}
	}

	public synchronized int getTaskCount() {
		return tasks.size();
	}

	/** The bound storage device's path, empty while none is bound. */
	public String getStorage() {
		return UsbDeviceInfoPreference.getBindedUsbDevicePath(context);
	}

	/** The screen is gone: nobody is told of changes any more. */
	public synchronized void release() {
		listener = null;
	}
}
