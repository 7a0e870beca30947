package com.velreren.video.player.player.system;

/**
 * Moves the adapter's state with the video player: prepared (and started when asked to), the
 * next video or completion at the end, error.
 */
class VideoPlayerCallbackHandler implements VideoPlayerCallback {
    private final AndroidPlayerAdapter adapter;

    VideoPlayerCallbackHandler(AndroidPlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPrepared(VideoPlayer player) {
        adapter.currentState.set(adapter.targetState.get() == 6 ? 6 : adapter.targetState.get() == 7 ? 7 : 3);
        adapter.setStopSelfPosition();
        adapter.setPreloadNextPosition();
    }

    @Override
    public void onCompletion(VideoPlayer player) {
        if (adapter.shouldPlayNext()) {
            adapter.doPlayNext();
        } else {
            adapter.currentState.set(8);
        }
    }

    @Override
    public void onSeekComplete(VideoPlayer player) {
    }

    @Override
    public void onBufferingChanged(VideoPlayer player, boolean buffering) {
    }

    @Override
    public void onError(VideoPlayer player, int what, int extra) {
        adapter.currentState.set(0);
    }
}
