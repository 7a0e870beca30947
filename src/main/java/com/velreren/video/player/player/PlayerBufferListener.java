package com.velreren.video.player.player;

/**
 * Hears a player start and stop buffering.
 */
public interface PlayerBufferListener {
    void onBufferStart(Player player);

    void onBufferEnd(Player player);
}
