/*
 * Switches the player to another playlist from given play parameters.
 */
package com.velreren.video.player.ui;

import com.velreren.video.utils.PlayParams;

public interface PlaylistController {
    void switchPlaylist(PlayParams playParams);
}
