/*
 * Plays a list of ads in sequence on one CorePlayer set to ad mode, and reports progress through
 * an AdEventReporter. prepareAsync2 resets the index and starts the first ad, continueNextIfNeed2
 * moves to the next ad or ends the run, and stop2 ends it on request. The started flag guards both
 * ends, so a repeated prepare or stop does nothing. The index, quartile state and completed play
 * time are shared by the countdown, quartile and stop paths.
 */
package com.velreren.video.player.lib.player.system;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.velreren.video.player.lib.ads.AdEventReporter;
import com.velreren.video.player.lib.ads.AdItem;
import com.velreren.video.player.lib.ads.AdList;
import com.velreren.video.utils.LogUtils;

public class AdPlayer
{
  private EpisodeRangeAction timerListener = new AdTimerAction(this);
  startAdLayout countDownTimer = new startAdLayout(this, 5000, this.timerListener);
  private AdList adList;
  /**
   * Index into adList; -1 means no ad is chosen yet, so getCurrent() returns null until
   * moveToNext() runs.
   */
  private int adIndex = -1;
  int preparedCount;
  private boolean started;
  /**
   * Last quartile reported for the current ad; releaseInner2 resets it to Q0 so the next ad
   * reports its own quartiles.
   */
  private AdPlayer$AdQuart quart = AdPlayer$AdQuart.Q0;
  int completedPlayTime = 0;
  CorePlayerListener corePlayerListener = new CorePlayerCallback(this);
  AdEventReporter adReporter;
  CorePlayer corePlayer;
  context2 listener;
  @SuppressLint({"HandlerLeak"})
  Handler handler = new AdPlayerHandler(this, Looper.getMainLooper());
  boolean inPlayState;
  final String TAG;

  public AdPlayer(AdList adList, AdEventReporter adReporter, context2 listener)
  {
    this.TAG = ("Player/Lib/Player/AdPlayer@" + Integer.toHexString(super.hashCode()));
    this.adList = adList;
    this.adReporter = adReporter;
    this.listener = listener;
    this.corePlayer = new CorePlayer();
    this.corePlayer.setListener(this.corePlayerListener);
    this.corePlayer.setAdMode(true);
    this.inPlayState = false;
  }

  // Reports each quartile once when the position is within 500 ms of its mark.
  final void checkQuartile()
  {
    int duration = this.corePlayer.getDuration();
    int position = this.corePlayer.getCurrentPosition();
    int adId = getCurrent().getAdId();
    // The if-else chain sends at most one quartile per call. With duration 20000 the marks are
    // 5000, 10000 and 15000; position 4700 is 300 from 5000, so Q1 is sent.
    if ((Math.abs(position - duration / 4) < 500) && (this.quart != AdPlayer$AdQuart.Q1))
    {
      this.quart = AdPlayer$AdQuart.Q1;
      this.adReporter.sendFirstQuartile(adId);
    }
    else if ((Math.abs(position - duration / 2) < 500) && (this.quart != AdPlayer$AdQuart.Q2))
    {
      this.quart = AdPlayer$AdQuart.Q2;
      this.adReporter.sendMidpoint(adId);
    }
    else if ((Math.abs(position - duration * 3 / 4) < 500) && (this.quart != AdPlayer$AdQuart.Q3))
    {
      this.quart = AdPlayer$AdQuart.Q3;
      this.adReporter.sendThirdQuartile(adId);
    }
    if (LogUtils.mIsDebug)
      LogUtils.d(this.TAG, "() mAdQuart=" + this.quart);
  }

  final String dump()
  {
    return " dump(mCorePlayer=" + this.corePlayer + ", mAdList=" + this.adList + ", mAdIndex=" + this.adIndex + ", mPreparedCount=" + this.preparedCount + ", mStart=" + this.started + ", mIsInPlayState=" + this.inPlayState + ", mCompletedPlayTime=" + this.completedPlayTime + ", mListener=" + this.listener + ")";
  }

  public void setDisplay2(SurfaceHolder holder)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d(this.TAG, "setDisplay(" + holder + ")" + dump());
    this.corePlayer.setDisplay(holder);
  }

  public void setDisplaySize2(int width, int height)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d(this.TAG, "setDisplaySize(" + width + ", " + height + ")" + dump());
    if (this.corePlayer != null)
      this.corePlayer.setDisplaySize(width, height);
  }

  final AdItem getCurrent()
  {
    AdItem item = null;
    if ((this.adIndex >= 0) && (this.adIndex < this.adList.size()))
      item = this.adList.get(this.adIndex);
    if (LogUtils.mIsDebug)
      LogUtils.d(this.TAG, "getCurrent() return " + item);
    return item;
  }

  /**
   * Moves adIndex from -1 to 0 when the list has items, or up by one while a later item exists.
   * With three ads the index goes -1, 0, 1, 2, and the next call returns false and leaves it at 2.
   */
  private boolean moveToNext()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d(this.TAG, "moveToNext() mAdIndex=" + this.adIndex);
    boolean moved = true;
    if ((this.adIndex < 0) && (this.adList != null) && (this.adList.size() > 0))
    {
      this.adIndex = 0;
    }
    else if ((this.adIndex >= 0) && (this.adIndex < -1 + this.adList.size()))
    {
      this.adIndex = (1 + this.adIndex);
    }
    else
    {
      moved = false;
    }
    if (LogUtils.mIsDebug)
      LogUtils.d(this.TAG, "moveToNext() return " + moved);
    return moved;
  }

  public void prepareAsync2()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d(this.TAG, "prepareAsync()" + dump());
    // Only the first call after construction or a stop takes effect; while started, repeat calls
    // are ignored. An empty list leaves started false, so nothing plays.
    if (!this.started)
    {
      this.inPlayState = false;
      this.preparedCount = 0;
      this.adIndex = -1;
      if (moveToNext())
      {
        this.started = true;
        this.corePlayer.setDataSource(getCurrent().getVideoUrl());
        this.corePlayer.prepareAsync();
        this.countDownTimer.start();
      }
    }
  }

  public void start2()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d(this.TAG, "start()" + dump());
    this.corePlayer.start();
  }

  final void releaseInner2()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d(this.TAG, "releaseInner()" + dump());
    this.quart = AdPlayer$AdQuart.Q0;
    // Passing null removes every pending callback and message on this handler, so nothing queued
    // for the old ad runs after release.
    this.handler.removeCallbacksAndMessages(null);
    this.corePlayer.release();
    this.inPlayState = false;
  }

  final void continueNextIfNeed2()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d(this.TAG, "continueNextIfNeed()" + dump());
    if (moveToNext())
    {
      if (this.listener != null)
        this.listener.onNextAd(this);
      releaseInner2();
      this.corePlayer.setDataSource(getCurrent().getVideoUrl());
      this.corePlayer.prepareAsync();
      this.countDownTimer.start();
      this.corePlayer.start();
      return;
    }
    // No ad is left, so the run ends as not stopped by the user and the listener gets
    // onAdCompleted.
    stopInternal(false);
  }

  // Remaining seconds of the whole ad list, from played ads plus the current position.
  public int getAdCountDown2()
  {
    int countDown = 0;
    int completedTime = this.completedPlayTime;
    int playedTime = this.corePlayer.getCurrentPosition() + completedTime;
    if (this.adList.getTotalDuration() > playedTime)
      countDown = (this.adList.getTotalDuration() - playedTime) / 1000;
    if (LogUtils.mIsDebug)
      LogUtils.d(this.TAG, "getAdCountDown() return " + countDown);
    return countDown;
  }

  public void stop2()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d(this.TAG, "stop()" + dump());
    stopInternal(true);
  }

  private void stopInternal(boolean byUser)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d(this.TAG, "stop(" + byUser + ")" + dump());
    // The started check makes stop run once, so a second call does no reporting or release.
    // onAdCompleted is sent only when the list ran out, not after stop2.
    if (this.started)
    {
      this.started = false;
      this.countDownTimer.cancel();
      this.adReporter.sendStop();
      releaseInner2();
      if ((!byUser) && (this.listener != null))
        this.listener.onAdCompleted(this);
    }
  }
}
