/*
 * Callbacks reporting a download's start, progress, pause, stop and final status with text.
 */
package com.velreren.video.utils.download;

public interface DownloadListener {
    void onComplete(int status, String result, String detail);

    void onPause();

    void onProgress(int progress);

    void onStart();

    void onStop();
}
