package com.velreren.video.downloader.callback;

/** Callback of a download request, carried by DownloadParams. */
public interface DownloaderCallback {
}
