package com.velreren.video.downloader.model;

import com.velreren.video.downloader.task.TaskInfo.TaskError;

/** The answer to a file-size request: the task, with its total length set, or the error. */
public class FetchAlbumSizeResponse {
	private OfflineAlbum mAlbum;
	private TaskError mError = TaskError.NONE;

	public OfflineAlbum getAlbum() {
		return mAlbum;
	}

	public void setAlbum(OfflineAlbum album) {
		mAlbum = album;
	}

	public TaskError getError() {
		return mError;
	}

	public void setError(TaskError error) {
		mError = error;
	}
}
