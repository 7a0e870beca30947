package com.velreren.video.player;

/**
 * The play page's spoken keyword: plays the video.
 */
class SceneActionCallback implements Runnable {
    private final QiyiVideoPlayer mPlayer;

    SceneActionCallback(QiyiVideoPlayer player) {
        mPlayer = player;
    }

    @Override
    public void run() {
        mPlayer.startPlayback();
    }
}
