/*
 * Collects callbacks and sends each one either the loaded data or the failure.
 */
package com.velreren.video.utils;

import com.velreren.video.api.ApiException;
import com.velreren.video.ui.detail.data.AlbumDetailData;
import com.velreren.video.ui.detail.data.loader.AlbumDataCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The callbacks of one page's data: its loader hands each result here, on the main thread.
 */
public class DataCallbackHolder {
    /**
     * The copy-on-write list lets a callback be added while deliver runs, but that callback misses
     * the current round.
     */
    private final List<AlbumDataCallback> mCallbacks = new CopyOnWriteArrayList<AlbumDataCallback>();

    public void add(AlbumDataCallback callback) {
        mCallbacks.add(callback);
    }

    public void deliver(AlbumDetailData data, ApiException e) {
        for (AlbumDataCallback callback : mCallbacks) {
            // A non-null exception marks a failure, and the data is then ignored.
            if (e == null) {
                callback.onDataReady(data);
            } else {
                callback.onDataFailed(e);
            }
        }
    }
}
