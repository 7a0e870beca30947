package com.velreren.video.player.lib;

import com.velreren.video.player.ui.VideoStateListener;

/**
 * Hears a page's embedded player: its video started or switched, its screen mode, errors and the
 * end of playback.
 */
public interface PlayerEventListener extends VideoStateListener {
}
