package com.velreren.video.player.player.system;

/**
 * Hears an AdTimer tick.
 */
interface TimerListener {
    void onTick();
}
