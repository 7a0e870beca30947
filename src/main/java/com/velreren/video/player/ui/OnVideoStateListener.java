/*
 * Receives video lifecycle events: start, switch to a new video, screen-mode switch, error and
 * finish; onError gets the player, video, an int code and a JobError and returns a boolean.
 */
package com.velreren.video.player.ui;

import com.velreren.video.player.QiyiVideoPlayer;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.player.IHybridPlayer;
import com.velreren.video.player.utils.job.JobError;

public interface OnVideoStateListener {

    void onVideoStarted();

    void onVideoSwitched(IVideo newVideo);

    void onScreenModeSwitched(QiyiVideoPlayer.ScreenMode screenMode);

    boolean onError(IHybridPlayer player, IVideo video, int what, JobError error);

    void onVideoPlayFinished();
}
