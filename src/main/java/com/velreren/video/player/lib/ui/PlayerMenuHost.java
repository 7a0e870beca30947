package com.velreren.video.player.lib.ui;

/**
 * The player's menu panel, as the player's overlay holds it.
 */
public interface PlayerMenuHost {
    /** The offline (download) view of the panel, which the overlay hands out. */
    IDownloadView getDownloadView();
}
