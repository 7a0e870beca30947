package com.velreren.video.player.player;

/**
 * The playback lifecycle of a player. Attaching, loading, seeking and releasing are heard only by
 * the listeners that need them.
 */
public interface PlayerListener {
    default void onPlayerAttached(Player player) {
    }

    default void onLoadingChanged(Player player, boolean loading) {
    }

    void onPrepared(Player player);

    void onStarted(Player player);

    void onPaused(Player player);

    default void onSeekCompleted(Player player) {
    }

    void onStopping(Player player);

    void onCompleted(Player player);

    default void onReleased(Player player) {
    }
}
