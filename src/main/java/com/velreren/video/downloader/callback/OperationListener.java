package com.velreren.video.downloader.callback;

import com.velreren.video.downloader.DownloadResponse;

/** Observer of the downloader's operations. */
public interface OperationListener {
	void onOperationDone(DownloadResponse response);
}
