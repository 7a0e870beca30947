package com.velreren.video.player.player;

import com.velreren.video.player.data.VideoInfo;

/**
 * Chooses the player and the preloader for a video and supplies what they need.
 */
public interface PlayerFactory {
    PrepareSyncCallback getPrepareSyncCallback();

    Pingback getPingbackSender();

    PlayerCreator getPlayerFactory();

    Player getPlayer(int type);

    int getPlayerType(VideoInfo video);

    Preloader getPreloader(int type);

    PreloaderFactory getPreloaderFactory();
}
