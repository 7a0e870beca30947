package com.velreren.video.player.app;

import android.app.Activity;
import android.content.Context;

import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.error.PlayerError;
import com.velreren.video.player.player.Player;
import com.velreren.video.player.player.PlayerErrorListener;
import com.velreren.video.utils.LogUtils;

/**
 * Keeps the screen on while loading, prepared or started, and lets it sleep on pause, stop or
 * completion. Errors, seeks, attach and release leave it unchanged.
 */
public class ScreenSaverStarter
  implements PlayerErrorListener
{
  private Context mContext;
  /**
   * Tracks the window flag so it is added or cleared only on a real change. It starts true, so the
   * first disable always adds the flag.
   */
  private boolean mScreenSaverEnabled = true;

  /**
   * The context must be an Activity, because the window calls cast it to one.
   */
  public ScreenSaverStarter(Context paramContext)
  {
    this.mContext = paramContext;
  }

  public void disableScreenSaver()
  {
    if (this.mScreenSaverEnabled)
    {
      if (LogUtils.mIsDebug)
        LogUtils.d("Player/App/ScreenSaverObserver", "disableScreenSaver");
      // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
      ((Activity)this.mContext).getWindow().addFlags(128);
      this.mScreenSaverEnabled = false;
    }
  }

  public void enableScreenSaver()
  {
    if (!this.mScreenSaverEnabled)
    {
      if (LogUtils.mIsDebug)
        LogUtils.d("Player/App/ScreenSaverObserver", "enableScreenSaver");
      ((Activity)this.mContext).getWindow().clearFlags(128);
      this.mScreenSaverEnabled = true;
    }
  }

  @Override
  public boolean onError(Player paramPlayer, VideoInfo paramVideoInfo, PlayerError paramPlayerError)
  {
    return false;
  }

  @Override
  public void onLoadingChanged(Player paramPlayer, boolean paramBoolean)
  {
    // Runs whether loading started or ended.
    disableScreenSaver();
  }

  @Override
  public void onPaused(Player paramPlayer)
  {
    enableScreenSaver();
  }

  @Override
  public void onPlayerAttached(Player paramPlayer)
  {
  }

  @Override
  public void onPrepared(Player paramPlayer)
  {
    disableScreenSaver();
  }

  @Override
  public void onReleased(Player paramPlayer)
  {
  }

  @Override
  public void onSeekCompleted(Player paramPlayer)
  {
  }

  @Override
  public void onStarted(Player paramPlayer)
  {
    disableScreenSaver();
  }

  @Override
  public void onStopping(Player paramPlayer)
  {
    enableScreenSaver();
  }

  @Override
  public void onCompleted(Player paramPlayer)
  {
    enableScreenSaver();
  }
}
