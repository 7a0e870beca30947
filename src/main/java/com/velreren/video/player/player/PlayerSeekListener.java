package com.velreren.video.player.player;

/**
 * Hears a player start and finish a seek (positions in milliseconds).
 */
public interface PlayerSeekListener {
    void onPlayerSeekStart(Player player, int seekStartPos);

    void onPlayerSeekEnd(Player player, int pos);
}
