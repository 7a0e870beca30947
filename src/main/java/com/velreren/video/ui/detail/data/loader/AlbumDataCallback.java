package com.velreren.video.ui.detail.data.loader;

import com.velreren.video.api.ApiException;
import com.velreren.video.ui.detail.data.AlbumDetailData;

/**
 * Told on the main thread when the detail page's album has been loaded, or could not be.
 */
public interface AlbumDataCallback {
    void onDataReady(AlbumDetailData data);

    void onDataFailed(ApiException e);
}
