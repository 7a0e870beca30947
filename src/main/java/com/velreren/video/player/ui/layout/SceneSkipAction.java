package com.velreren.video.player.ui.layout;

/**
 * Spoken skip head/tail on or off: like the picture modes, one action for every phrase, so it
 * opens the menu where skipping is chosen.
 */
class SceneSkipAction extends SceneAction {
    SceneSkipAction(AbsMenuPanel panel) {
        super(panel);
    }
}
