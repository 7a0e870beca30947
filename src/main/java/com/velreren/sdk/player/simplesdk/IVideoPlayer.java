/*
 * Contract of the simple-SDK video player. A caller supplies an IPlaybackInfo through setVideo or
 * switchVideo, then drives playback with start, pause, seek and stop. It can query position,
 * duration, cache percent and playing state, and frees the player with releasePlayer. State
 * changes go to the IVideoStateListener handed to IVideoPlayerFactory.
 */
package com.velreren.sdk.player.simplesdk;

import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.DisplayMode;
import com.velreren.sdk.player.ICountDownTimeProvider;

public interface IVideoPlayer {

    public ISurfaceViewWrapper getSurfaceViewWrapper();

    public void setVideo(IPlaybackInfo playbackInfo);

    public void switchVideo(IPlaybackInfo playbackInfo);

    public void start(int pos);

    public void login(String outsideAccount);

    public void logout();

    public void seekTo(int millisecond);

    public void seek(int millisecond);

    public void start();

    public void pause();

    public void stop();

    public int getCachePercent();

    public int getCurrentPosition();

    public int getDuration();

    public boolean isPlaying();

    public void switchBitStream(BitStream bitStream);

    public void releasePlayer();

    public void setDisplayMode(DisplayMode displayMode, float ratio);

    public String getVersion();

    public ICountDownTimeProvider getAdCountDownTimeProvider();

}
