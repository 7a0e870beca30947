package com.velreren.video.downloader;

import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.task.TaskInfo.TaskError;
import com.velreren.video.downloader.task.TaskInfo.TaskOperation;
import com.velreren.video.downloader.task.TaskInfo.TaskStatus;

import java.util.List;

/** What the offline source tells its observers after an operation: the task, its state and all tasks. */
public class DownloadResponse {
	private final TaskStatus mStatus;
	private final TaskOperation mOperation;
	private final TaskError mError;
	private final OfflineAlbum mAlbum;
	private final List<OfflineAlbum> mAlbums;
	private TaskStatus mTasksStatus;
	private int mPageNo;
	private int mPageSize;

	public DownloadResponse(TaskStatus status, TaskOperation operation, TaskError error, OfflineAlbum album,
			List<OfflineAlbum> albums) {
		mStatus = status;
		mOperation = operation;
		mError = error;
		mAlbum = album;
		mAlbums = albums;
	}

	public TaskStatus getStatus() {
		return mStatus;
	}

	public TaskOperation getOperation() {
		return mOperation;
	}

	public TaskError getError() {
		return mError;
	}

	/** The task the operation was on, or null for a list fetch. */
	public OfflineAlbum getOfflineAlbum() {
		return mAlbum;
	}

	public List<OfflineAlbum> getOfflineAlbums() {
		return mAlbums;
	}

	public TaskStatus getTasksStatus() {
		return mTasksStatus;
	}

	public void setTasksStatus(TaskStatus status) {
		mTasksStatus = status;
	}

	public void setPageNo(int pageNo) {
		mPageNo = pageNo;
	}

	public void setPageSize(int pageSize) {
		mPageSize = pageSize;
	}
}
