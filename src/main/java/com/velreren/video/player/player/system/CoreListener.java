package com.velreren.video.player.player.system;

/**
 * Hears a CorePlayer finish its stream.
 */
interface CoreListener {
    void onCompletion(CorePlayer player);
}
