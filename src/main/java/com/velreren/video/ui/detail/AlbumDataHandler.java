package com.velreren.video.ui.detail;

import com.velreren.video.api.ApiException;
import com.velreren.video.ui.detail.data.AlbumDetailData;
import com.velreren.video.ui.detail.data.loader.AlbumDataCallback;
import com.velreren.video.utils.LogUtils;

/**
 * The page's side of the loader: without an album nothing can play, so a waiting full-screen
 * request is dropped; a loaded album is handled by the page's data listener.
 */
class AlbumDataHandler implements AlbumDataCallback {
    final AlbumDetailActivity activity;

    AlbumDataHandler(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataReady(AlbumDetailData data) {
    }

    @Override
    public void onDataFailed(ApiException e) {
        LogUtils.e(activity.tag, "album not loaded: " + e);
        activity.initPending = false;
    }
}
