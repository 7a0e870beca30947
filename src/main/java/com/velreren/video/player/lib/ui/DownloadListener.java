package com.velreren.video.player.lib.ui;

import android.view.View;

/**
 * Hears a download view's buttons. Starting and retrying start the download; the other buttons
 * do what the listener can do for them.
 */
public interface DownloadListener {
    void startDownload(View view);

    default void onStartDownload(View view) {
        startDownload(view);
    }

    default void onRetry() {
        startDownload(null);
    }

    default void onPauseDownload() {
    }

    default void onResumeDownload() {
    }

    default void onNoStorage() {
    }

    default void onNotsupported() {
    }

    default void onNotsupportedChannel() {
    }
}
