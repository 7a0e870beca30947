package com.velreren.video.ui.detail.overlay.common;

import com.velreren.tvapi.tv2.model.Episode;

/**
 * Hears what the user does on the detail overlay: play (or enlarge the player), pick an episode,
 * ask for the download.
 */
public interface OverlayActionListener {
    void onPlayClick();

    void onEpisodeClick(Episode episode);

    void onOfflineClick();
}
