package com.velreren.video.player.ui.layout;

import com.velreren.video.player.lib.data.VideoItem;

/**
 * A spoken recommendation of the menu panel's page (its name or place): plays it.
 */
class SceneActionCallback implements Runnable {
    private final MenuPanel mPanel;
    private final VideoItem mVideo;

    SceneActionCallback(MenuPanel panel, VideoItem video) {
        mPanel = panel;
        mVideo = video;
    }

    @Override
    public void run() {
        mPanel.notifyVideoChange(mVideo);
    }
}
