package com.velreren.video.player.player;

/**
 * The playback lifecycle of a player.
 */
public interface PlayerListener {
    void onPlayerAttached(Player player);

    void onLoadingChanged(Player player, boolean loading);

    void onPrepared(Player player);

    void onStarted(Player player);

    void onPaused(Player player);

    void onSeekCompleted(Player player);

    void onStopping(Player player);

    void onCompleted(Player player);

    void onReleased(Player player);
}
