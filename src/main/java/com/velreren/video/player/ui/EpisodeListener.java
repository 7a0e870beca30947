package com.velreren.video.player.ui;

import android.view.View;

/**
 * Hears the user choose an episode by its play order.
 */
public interface EpisodeListener {
    void onEpisodeChange(View v, int episodePlayOrder);
}
