/*
 * A lazily created singleton maps each offline album key to the status of the latest
 * DownloadResponse for it. Every read and write is synchronized on the one instance, and release
 * empties the map.
 */
package com.velreren.video.weekendmovie.logic.download;

import com.velreren.video.downloader.DownloadResponse;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.task.TaskInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The weekend list's per-item state: the last state told for each task, kept until release().
 */
public class StateUpdateController {
	private static StateUpdateController sInstance;

	private final Map<String, TaskInfo.TaskStatus> mStates = new HashMap<String, TaskInfo.TaskStatus>();

	public static synchronized StateUpdateController getInstance() {
		if (sInstance == null) {
			sInstance = new StateUpdateController();
		}
		return sInstance;
	}

	public synchronized void stateUpdate(DownloadResponse response) {
		OfflineAlbum album = response.getOfflineAlbum();
		// Responses without an album are dropped. A repeated key overwrites the older status, so
		// only the newest status per album remains.
		if (album != null) {
			mStates.put(album.getKey(), response.getStatus());
		}
	}

	public synchronized void release() {
		mStates.clear();
	}
}
