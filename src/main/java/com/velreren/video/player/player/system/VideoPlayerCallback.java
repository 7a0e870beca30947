/*
 * Events a VideoPlayer reports to its one callback, each naming the VideoPlayer itself as the
 * source.
 */
package com.velreren.video.player.player.system;

public interface VideoPlayerCallback {
    void onPrepared(VideoPlayer player);

    void onCompletion(VideoPlayer player);

    void onSeekComplete(VideoPlayer player);

    void onBufferingChanged(VideoPlayer player, boolean buffering);

    void onError(VideoPlayer player, int what, int extra);
}
