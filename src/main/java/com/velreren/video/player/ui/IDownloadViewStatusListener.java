/*
 * Callbacks reporting the start and stop of fetching a file size, and a storage selection.
 */
package com.velreren.video.player.ui;

public interface IDownloadViewStatusListener {
    void onFetchingFileSizeStart();

    void onFetchingFileSizeStop();

    void onStorageSelected();
}
