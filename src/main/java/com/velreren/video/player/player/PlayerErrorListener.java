package com.velreren.video.player.player;

import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.error.PlayerError;

public interface PlayerErrorListener extends PlayerListener {
    /**
     * @return true if the error was handled
     */
    boolean onError(Player player, VideoInfo video, PlayerError error);
}
