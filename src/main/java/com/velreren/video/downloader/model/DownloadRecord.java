package com.velreren.video.downloader.model;

/** A task file found on a device: the folder it lies in and how many bytes it holds. */
public class DownloadRecord {
	private String mPath;
	private long mDownloadLen;

	public String getPath() {
		return mPath;
	}

	public void setPath(String path) {
		mPath = path;
	}

	public long getDownloadLen() {
		return mDownloadLen;
	}

	public void setDownloadLen(long len) {
		mDownloadLen = len;
	}
}
