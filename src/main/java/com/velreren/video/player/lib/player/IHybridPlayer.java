/*
 * Declares the contract of a player that handles both videos and ads on a SurfaceHolder. Callers
 * hand it a VideoItem through setVideo or prepareVideo, drive it with seekTo, pause, resume, stop,
 * reset and release, and query its state, position, duration and definition. Events come back
 * through one setListener overload for each listener type. Ad progress is pushed in with
 * notifyAdState, using the AdState values.
 */
package com.velreren.video.player.lib.player;

import android.view.SurfaceHolder;

import com.velreren.video.player.lib.data.VideoItem;
import com.velreren.video.player.lib.utils.IBasePlayer;

public abstract interface IHybridPlayer extends IBasePlayer
{
  public abstract boolean isPlaying();

  public abstract boolean isPaused();

  public abstract int getCurrentPosition();

  public abstract int getDuration();

  public abstract SurfaceHolder getSurfaceHolder();

  /**
   * Carries an integer what, a text info and an AdState into the player; this interface does not
   * fix what the integer means.
   */
  public abstract void notifyAdState(int what, String info, AdState state);

  public abstract void setAdEnabled(int type, boolean enabled);

  public abstract void setDisplay(SurfaceHolder holder);

  /**
   * The overload is picked by the argument's static type at compile time, so a bare null argument
   * is ambiguous and does not compile; cast it to the listener type.
   */
  public abstract void setListener(OnErrorListener listener);

  public abstract void setListener(OnCompletionListener listener);

  public abstract void setListener(final OnReleasedListener listener);

  public abstract void setListener(OnSeekCompleteListener listener);

  public abstract void setListener(OnBufferingUpdateListener listener);

  public abstract void setListener(OnStartedListener listener);

  public abstract void setListener(OnVideoSizeChangedListener listener);

  public abstract void setListener(OnStoppedListener listener);

  public abstract void setListener(OnSurfaceListener listener);

  public abstract void setListener(OnAdStateListener listener);

  public abstract void setListener(OnVideoChangedListener listener);

  public abstract void setListener(OnPlayerStateListener listener);

  public abstract void setListener(OnPreparedListener listener);

  public abstract void setListener(OnPausedListener listener);

  public abstract void setListener(OnInfoListener listener);

  public abstract void setListener(OnBitStreamChangedListener listener);

  public abstract void setSizes(int[] widths, int[] heights);

  public abstract void setMuted(boolean muted);

  public abstract void setVideo(VideoItem video);

  public abstract void setAutoPlay(boolean autoPlay);

  public abstract void prepareVideo(VideoItem video);

  public abstract void setLooping(boolean looping);

  public abstract void seekTo(int position);

  public abstract void setFullScreen(boolean fullScreen);

  public abstract boolean isDefinitionSupported(int definition);

  public abstract VideoItem getCurrentVideo();

  public abstract VideoItem getNextVideo();

  public abstract int getCurrentDefinition();

  public abstract boolean isCompleted();

  public abstract void pause();

  public abstract void resume();

  public abstract void stop();

  public abstract void release();

  public abstract void reset();

  public abstract int getVolume();

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract boolean isAdPlaying();

  public abstract boolean isReady();

  public enum AdState
  {
    START, 
    STOP, 
    ERROR;
  }
}
