package com.velreren.video.player.player;

/**
 * Also hears the player switch streams (definitions).
 */
public interface PlayerAdListener extends PlayerListener {
    void onBitStreamChanging(Player player, int from, int to);

    void onBitStreamChanged(Player player, int bitStream);
}
