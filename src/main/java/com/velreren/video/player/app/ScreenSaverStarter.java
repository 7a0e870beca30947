/*
 * Keeps the screen on while a video loads, prepares or plays, and lets it turn off again when
 * playback pauses, stops or completes, by adding and clearing the window's keep-screen-on flag.
 * mScreenSaverEnabled tracks the current state so the flag is touched only on a real change. The
 * context must be an Activity for the window cast to succeed.
 */
package com.velreren.video.player.app;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.error.PlayerError;
import com.velreren.video.player.player.Player;
import com.velreren.video.player.player.PlayerErrorListener;
import com.velreren.video.utils.LogUtils;

public class ScreenSaverStarter
  implements PlayerErrorListener
{
  private Context mContext;
  /**
   * True while the keep-screen-on flag is clear; it starts true because no flag has been added
   * yet.
   */
  private boolean mScreenSaverEnabled = true;

  public ScreenSaverStarter(Context context)
  {
    this.mContext = context;
  }

  public void disableScreenSaver()
  {
    if (this.mScreenSaverEnabled)
    {
      if (LogUtils.mIsDebug)
        LogUtils.d("Player/App/ScreenSaverObserver", "disableScreenSaver");
      ((Activity)this.mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      this.mScreenSaverEnabled = false;
    }
  }

  public void enableScreenSaver()
  {
    if (!this.mScreenSaverEnabled)
    {
      if (LogUtils.mIsDebug)
        LogUtils.d("Player/App/ScreenSaverObserver", "enableScreenSaver");
      ((Activity)this.mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      this.mScreenSaverEnabled = true;
    }
  }

  @Override
  public boolean onError(Player player, VideoInfo video, PlayerError error)
  {
    return false;
  }

  @Override
  public void onLoadingChanged(Player player, boolean loading)
  {
    // Any loading change keeps the screen on, whether loading starts or ends.
    disableScreenSaver();
  }

  @Override
  public void onPaused(Player player)
  {
    enableScreenSaver();
  }

  @Override
  public void onPlayerAttached(Player player)
  {
  }

  @Override
  public void onPrepared(Player player)
  {
    disableScreenSaver();
  }

  @Override
  public void onReleased(Player player)
  {
  }

  @Override
  public void onSeekCompleted(Player player)
  {
  }

  @Override
  public void onStarted(Player player)
  {
    disableScreenSaver();
  }

  @Override
  public void onStopping(Player player)
  {
    enableScreenSaver();
  }

  @Override
  public void onCompleted(Player player)
  {
    enableScreenSaver();
  }
}
