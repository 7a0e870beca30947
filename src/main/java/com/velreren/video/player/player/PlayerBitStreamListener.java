package com.velreren.video.player.player;

/**
 * Hears a player switch streams (definitions).
 */
public interface PlayerBitStreamListener {
    void onBitStreamChanging(Player player, int from, int to);

    void onBitStreamChanged(Player player, int bitStream);
}
