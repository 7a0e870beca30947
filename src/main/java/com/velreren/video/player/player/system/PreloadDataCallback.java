package com.velreren.video.player.player.system;

import com.velreren.video.player.data.provider.DataProviderCallback;

/**
 * The preloader's ear on the data provider.
 */
class PreloadDataCallback implements DataProviderCallback {
    private final AndroidPreloader preloader;

    PreloadDataCallback(AndroidPreloader preloader) {
        this.preloader = preloader;
    }
}
