package com.velreren.video.player.ui.layout;

/**
 * Spoken picture mode (2D, 3D): one action serves every mode name, so it opens the menu where
 * the mode is chosen.
 */
class SceneAction implements Runnable {
    private final AbsMenuPanel mPanel;

    SceneAction(AbsMenuPanel panel) {
        mPanel = panel;
    }

    @Override
    public void run() {
        mPanel.show();
    }
}
