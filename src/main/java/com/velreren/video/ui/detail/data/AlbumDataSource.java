/*
 * Passes loaded album data on to one listener. It adds itself to the loader context's callback
 * holder when it is built. Failures are only logged, under the album id from the intent data.
 */
package com.velreren.video.ui.detail.data;

import com.velreren.video.api.ApiException;
import com.velreren.video.player.lib.data.provider.LoaderContextImpl;
import com.velreren.video.ui.detail.data.loader.AlbumDataCallback;
import com.velreren.video.utils.LogUtils;

/**
 * The page's data as its listener sees it: told each time the loader has the album.
 */
public class AlbumDataSource implements AlbumDataCallback {
    private final AlbumIntentData mInput;
    private AlbumDataListener mListener;

    public AlbumDataSource(LoaderContextImpl context, AlbumIntentData input) {
        mInput = input;
        context.getCallbackHolder().add(this);
    }

    public void setListener(AlbumDataListener listener) {
        mListener = listener;
    }

    @Override
    public void onDataReady(AlbumDetailData data) {
        // With no listener set, the data is dropped; it is not kept for a later setListener.
        if (mListener != null) {
            mListener.onDataOk(data);
        }
    }

    @Override
    public void onDataFailed(ApiException e) {
        // The id comes from the intent data, so it is logged even when the album itself never
        // loaded.
        LogUtils.e("AlbumDetail/AlbumDataSource", "album " + mInput.getAlbumId() + " not loaded: " + e);
    }
}
