/*
 * Holds the AndroidPlayerAdapter it was built with and declares no methods of its own beyond
 * DataProviderCallback.
 */
package com.velreren.video.player.player.system;

import com.velreren.video.player.data.provider.DataProviderCallback;

/**
 * The adapter's ear on the data provider.
 */
class DataProviderCallbackHandler implements DataProviderCallback {
    private final AndroidPlayerAdapter adapter;

    DataProviderCallbackHandler(AndroidPlayerAdapter adapter) {
        this.adapter = adapter;
    }
}
