/*
 * Records how far a video was watched, turning start, pause, bitrate change, error, completion and
 * stop events from the player into history entries. onPlayerAttached supplies the video, onStarted
 * and the bitrate callbacks supply the player whose position is read, and onStopping clears the
 * player and the completion flag. Each event passes a millisecond position through
 * getCurrentPlaybackPosition, which may replace it with -2 near the end. The result then goes
 * through sendRecordSync, which uses the source type to decide whether to upload it, store it
 * locally, or skip it.
 */
package com.velreren.video.player.app;

import android.content.Context;

import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.video.AppHolder;
import com.velreren.video.cache.HistoryCacheManager;
import com.velreren.video.player.data.IVideoProvider;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.error.PlayerError;
import com.velreren.video.player.offline.OfflineManager;
import com.velreren.video.player.offline.OfflineType;
import com.velreren.video.player.player.Player;
import com.velreren.video.player.player.PlayerAdListener;
import com.velreren.video.player.player.PlayerErrorListener;
import com.velreren.video.system.preference.IKanPlayPreference;
import com.velreren.video.system.preference.UserManager;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;

public class HistoryRecorder
  implements PlayerAdListener, PlayerErrorListener
{
  /**
   * The hex hash code is added so log lines from separate recorder instances can be told apart.
   */
  final String mTag = "Player/App/HistoryRecorder@" + Integer.toHexString(hashCode());
  /**
   * Application context, so the recorder does not hold on to the Activity it was created with.
   */
  private Context mContext;
  private Player mPlayer;
  private VideoInfo mVideo;
  /**
   * Set on completion so that onStopping does not write a later position over the end-of-video
   * record; cleared again on start and on stop.
   */
  private boolean mCompleted;

  public HistoryRecorder(Context context)
  {
    this.mContext = context.getApplicationContext();
  }

  /**
   * Returns -1 until both onPlayerAttached and a player-setting callback have run.
   */
  private int getPlayerPosition()
  {
    if ((this.mPlayer != null) && (this.mVideo != null))
      return this.mPlayer.getPosition();
    return -1;
  }

  /**
   * Only zero is skipped for recorded sources; negative markers such as -2 are not divided and
   * reach sendHistory as they are. Example: 95500 ms is recorded as 95 s.
   */
  private void sendRecordSync(int position)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d(this.mTag, ">> sendRecordSync(" + position + ") mPlayer=" + this.mPlayer + ", " + this.mVideo);
    if (this.mVideo == null)
      return;
    // positions arrive in milliseconds, history is kept in seconds
    if (position > 0)
      position /= 1000;
    SourceType sourceType = this.mVideo.getProvider().getSourceType();
    IVideoProvider.SubType subType = this.mVideo.getProvider().getSubType();
    if (LogUtils.mIsDebug)
      LogUtils.d(this.mTag, "sendRecordSync: sourceType=" + sourceType + ", subType=" + subType);
    // Live (carousel channels too) and cloud-mailbox sources are never recorded.
    if ((SourceType.LIVE.equals(sourceType)) || (SourceType.CAROUSEL.equals(sourceType))
        || (SourceType.MAILBOX_CLOUD.equals(sourceType)))
      return;
    // Tab sources are uploaded and cached like regular videos; the IKAN subtype also writes a
    // local play record first.
    if (sourceType == SourceType.I_KAN_TAB)
    {
      if (position == 0)
        return;
      if (subType == IVideoProvider.SubType.IKAN)
      {
        LogUtils.d("IKanPlayPreference", "add in playerController");
        IKanPlayPreference.addPlayRecord(this.mContext, this.mVideo.getTvId(), this.mVideo.getProvider().getId(), position, this.mVideo.getIKanExtra());
      }
      sendHistory(this.mContext, this.mVideo.getTvId(), position);
      this.mVideo.getAlbum().playTime = position;
      HistoryCacheManager.getInstance().addHistory(this.mVideo.getAlbum(), false);
      return;
    }
    // Weekend offline downloads are only cached, with addHistory's flag set to true; they are not
    // uploaded and playTime is not updated, even at position zero.
    if (OfflineManager.getOfflineType(this.mVideo.getTvId()) == OfflineType.WEEKEND)
    {
      HistoryCacheManager.getInstance().addHistory(this.mVideo.getAlbum(), true);
      return;
    }
    if (position == 0)
      return;
    sendHistory(this.mContext, this.mVideo.getTvId(), position);
    // playTime is set before addHistory so the cached album carries the new position, in seconds
    // or -2.
    this.mVideo.getAlbum().playTime = position;
    HistoryCacheManager.getInstance().addHistory(this.mVideo.getAlbum(), false);
  }

  /**
   * Example: tailTime 600 and position 650 give -2; position 500 gives 500. A tailTime of zero or
   * less turns the end check off, and a missing video gives -1.
   */
  public int getCurrentPlaybackPosition(int position)
  {
    int result;
    if (this.mVideo == null)
    {
      result = -1;
    }
    else
    {
      int tailTime = this.mVideo.getTailTime();
      LogUtils.d(this.mTag, "getCurrentPlaybackPosition(): currentPos=" + position + ", currentSeek=" + 0 + ", tailTime=" + tailTime);
      if ((tailTime > 0) && (Math.max(position - 0, 0) >= tailTime))
      {
        if (LogUtils.mIsDebug)
          LogUtils.d(this.mTag, "getCurrentPlaybackStatus: reached end");
        // -2 marks the video as watched to the end
        result = -2;
      }
      else
      {
        if (LogUtils.mIsDebug)
          LogUtils.d(this.mTag, "getCurrentPlaybackStatus: normal playback");
        result = position - 0;
      }
      if (LogUtils.mIsDebug)
        LogUtils.d(this.mTag, "getCurrentPlaybackPosition() return " + result);
    }
    return result;
  }

  /**
   * Uploads with the login cookie when signed in, otherwise with the device id; the callback is
   * given this recorder.
   */
  private void sendHistory(Context context, String tvId, int position)
  {
    boolean isLogin = UserManager.isLogin(context);
    // The server gets 0 for a finished video, while the cached album keeps -2.
    if (position == -2)
      position = 0;
    HistoryUploadCallback callback = new HistoryUploadCallback(this);
    if (LogUtils.mIsDebug)
      LogUtils.d(this.mTag, "sendHistory(" + tvId + ", " + position + ")");
    if (isLogin)
    {
      String cookie = UserManager.getCookie(context);
      UserHelper.uploadHistory.call(callback, new String[] { cookie, tvId, String.valueOf(position) });
      return;
    }
    UserHelper.uploadHistoryForAnonymity.call(callback, new String[] { AppHolder.getInstance().getDeviceId(), tvId, String.valueOf(position) });
  }

  @Override
  public void onBitStreamChanged(Player player, int bitStream)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d(this.mTag, "OnBitStreamChanged(" + player + ", " + bitStream + ") mPlayer=" + this.mPlayer);
    this.mPlayer = player;
  }

  @Override
  public void onBitStreamChanging(Player player, int from, int to)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d(this.mTag, "OnBitStreamChanging(" + player + ", " + from + ", " + to + ") mPlayer=" + this.mPlayer);
    this.mPlayer = player;
    // Records the position reached when the switch begins.
    sendRecordSync(getCurrentPlaybackPosition(getPlayerPosition()));
  }

  @Override
  public void onCompleted(Player player)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d(this.mTag, "onCompleted(" + player + ") mCompleted=" + this.mCompleted);
    this.mCompleted = true;
    if (this.mVideo.isPreview())
    {
      // The preview time goes through the same division by 1000 in sendRecordSync, so it is
      // treated as milliseconds.
      sendRecordSync(this.mVideo.getPreviewTime());
      return;
    }
    sendRecordSync(-2);
  }

  @Override
  public boolean onError(Player player, VideoInfo video, PlayerError error)
  {
    // Reads from the reporting player rather than mPlayer, and negative positions are not
    // recorded.
    int position = player.getCurrentPosition();
    if (position >= 0)
      sendRecordSync(getCurrentPlaybackPosition(position));
    return false;
  }

  @Override
  public void onLoadingChanged(Player player, boolean loading)
  {
  }

  @Override
  public void onPaused(Player player)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d(this.mTag, "onPaused(" + player + ") mPlayer=" + this.mPlayer);
    // The position is read from mPlayer, not from player.
    if ((player == null) || (this.mPlayer == null))
      return;
    sendRecordSync(getCurrentPlaybackPosition(getPlayerPosition()));
  }

  @Override
  public void onPlayerAttached(Player player)
  {
    // The only place mVideo is set; sendRecordSync does nothing until this has run.
    this.mVideo = player.getVideo();
  }

  @Override
  public void onPrepared(Player player)
  {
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
    if (LogUtils.mIsDebug)
      LogUtils.d(this.mTag, "onStarted(" + player + ") mPlayer=" + this.mPlayer);
    this.mPlayer = player;
    // A fresh start clears any earlier completion, so later stops are recorded again.
    this.mCompleted = false;
    sendRecordSync(getCurrentPlaybackPosition(getPlayerPosition()));
  }

  @Override
  public void onStopping(Player player)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d(this.mTag, "onStopping(" + player + ") mCompleted=" + this.mCompleted);
    // After completion the end record already exists, so nothing more is sent.
    if (!this.mCompleted)
    {
      // A preview stopped past its allowed time is recorded at the preview limit instead of its
      // real position.
      if ((this.mVideo != null) && (this.mVideo.isPreview()) && (this.mVideo.getPreviewTime() < player.getCurrentPosition()))
      {
        sendRecordSync(this.mVideo.getPreviewTime());
        this.mPlayer = null;
        this.mCompleted = false;
        return;
      }
      sendRecordSync(getCurrentPlaybackPosition(player.getCurrentPosition()));
    }
    this.mPlayer = null;
    this.mCompleted = false;
  }
}
