package com.velreren.video.player.data.provider;

/**
 * Hears a data provider on behalf of a player or preloader.
 */
public interface DataProviderCallback {
}
