/*
 * Turns player state callbacks into on-screen messages: ad tips while an ad plays, a notice when
 * the bit stream switches, play tips when playback first starts, and a delayed download hint when
 * buffering drags on at the lowest bit stream. It also owns a PlaybackTimer with a single trigger
 * near the end of the video. The timer is built on the first onStarted after a prepare,
 * completion, stop or error, paused by onPaused, resumed by later onStarted calls and released by
 * reset. The player field is set in onStarted and cleared by reset, so the download hint can only
 * be scheduled between those two points.
 */
package com.velreren.video.player.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.View;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IOfflineSource;
import com.velreren.video.player.toast.PlayerToast;
import com.velreren.video.player.lib.data.BitStreamList;
import com.velreren.video.player.lib.data.QiyiBitStream;
import com.velreren.video.player.lib.data.VideoItem;
import com.velreren.video.player.lib.offline.OfflineManager;
import com.velreren.video.player.lib.player.IHybridPlayer;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.utils.DataCallbackHolder;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;

public class MessageReminder implements com.velreren.video.player.lib.OnPlayerStateChangedListener
{
  /**
   * Read once when the class loads; when false, showOfflineToastDelayed never schedules anything.
   */
  private static final boolean offlineSupported = ProjectManager.getInstance().getConfig().isAddOffLine();
  private boolean adPlaying;
  private com.velreren.video.player.lib.utils.PlaybackTimer reminderTimer;
  /**
   * Bound to the main looper so the hint runnable runs on the UI thread, and removeCallbacks in
   * cancelOfflineToast works only because it uses this same handler.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Package-private; the hint is allowed while this is below 2, and onPreparing sets it back to 0
   * when the video changes.
   */
  int toastCount;
  /**
   * True means the next onStarted shows play tips and builds a fresh end timer instead of resuming
   * the current one.
   */
  private boolean startPending;
  private boolean forceAd;
  private boolean bitStreamChanging;
  /**
   * Records whether reminderTimer was started, so onSkipChange can start its rebuilt timer only
   * when the old one was running.
   */
  private boolean timerRunning;
  Context context;
  private com.velreren.video.player.lib.utils.TimerCallback timerCallback = new ReminderTimerCallback(this);
  private com.velreren.video.player.lib.utils.TimerTriggerListener reminderCallback = new ReminderTriggerListener(this);
  IHybridPlayer player;
  private VideoItem video;
  private Runnable showToastRunnable = new OfflineToastRunnable(this);

  public MessageReminder(Context context)
  {
    this.forceAd = false;
    this.startPending = true;
    this.adPlaying = true;
    // Keeps the application context, which lives longer than any Activity passed in.
    this.context = context.getApplicationContext();
  }

  @Override
  public void onBufferStart(IHybridPlayer player)
  {
    // Buffering only schedules the hint; onBufferEnd cancels it, so the hint shows only if
    // buffering lasts the full delay.
    showOfflineToastDelayed();
  }

  @Override
  public void onBufferEnd(IHybridPlayer player)
  {
    cancelOfflineToast();
  }

  /**
   * All five conditions must hold: current bit stream is the list's lowest, the URL is not the
   * offline copy, a download is active, fewer than 2 hints shown, and the player is in a playback
   * state.
   */
  private void showOfflineToastDelayed()
  {
    if ((this.player != null) && (this.video != null) && (offlineSupported))
    {
      BitStreamList bitStreamList = this.video.getBitStreamList();
      IOfflineSource offlineSource = AlbumProviderApi.getAlbumProvider().getOfflineSource();
      String offlinePath = OfflineManager.getOfflinePath(this.video.getTvId());
      if (LogUtils.mIsDebug)
        LogUtils.d("Player/App/MessageReminder", "showOfflineToastDelayed: video=" + this.video + ", offlinePath=" + offlinePath + ", videoUrl=" + this.video.getVideoUrl() + ", shown toast count=" + this.toastCount);
      // Compares bit-stream objects by reference, and is false when the video has no bit-stream
      // list.
      boolean isLowestDefinition = (bitStreamList != null) && (this.video.getCurrentBitStream() == bitStreamList.getLowestBitStream());
      // Counts as online when no offline path exists or the path differs from the URL being
      // played.
      boolean isPlayingOnlineVideo = (offlinePath == null) || (!offlinePath.equals(this.video.getVideoUrl()));
      boolean isDownloading = (offlineSource != null) && (offlineSource.isDownloading());
      boolean toastLimitNotReached = this.toastCount < 2;
      boolean isInPlayingState = this.player.isInPlaybackState();
      if (LogUtils.mIsDebug)
        LogUtils.d("Player/App/MessageReminder", "showOfflineToastDelayed: is lowest definition=" + isLowestDefinition + ", isPlayingOnlineVideo=" + isPlayingOnlineVideo + ", isDownloading=" + isDownloading + ", toastLimitNotReached=" + toastLimitNotReached + ", isInPlayingState=" + isInPlayingState);
      if (isLowestDefinition && isPlayingOnlineVideo && isDownloading && toastLimitNotReached && isInPlayingState)
        this.mainHandler.postDelayed(this.showToastRunnable, 10000L);
    }
  }

  private void cancelOfflineToast()
  {
    this.mainHandler.removeCallbacks(this.showToastRunnable);
  }

  @Override
  public void onPreparing(IHybridPlayer player)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/App/MessageReminder", ">> onPreparing");
    VideoItem previousVideo = this.video;
    this.video = player.getVideo();
    this.forceAd = false;
    // Only a different, non-null video resets the hint count and drops a pending hint; preparing
    // the same video again keeps both.
    if ((this.video != null) && (!this.video.isSameVideo(previousVideo)))
    {
      if (LogUtils.mIsDebug)
        LogUtils.d("Player/App/MessageReminder", "onPreparing: video changed");
      this.toastCount = 0;
      cancelOfflineToast();
    }
  }

  @Override
  public void onPrepared(IHybridPlayer player)
  {
    // Makes the next onStarted rebuild the end timer for the prepared video.
    this.startPending = true;
  }

  @Override
  public void onAdStart(IHybridPlayer player, boolean adPlaying)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/App/MessageReminder", "onAdStart(" + adPlaying + ") mForceAd=" + this.forceAd);
    this.adPlaying = adPlaying;
    if (this.adPlaying)
    {
      this.context.getResources().getString(this.forceAd ? 2131100312 : 2131100311);
      String defaultTip;
      String tip;
      // Uses the helper's text and falls back to the resource string when the helper returns an
      // empty tip.
      if (this.forceAd)
      {
        defaultTip = this.context.getResources().getString(2131100312);
        tip = ReminderTextHelper.getForceAdTip();
        if (StringUtils2.isEmpty((CharSequence) tip))
          tip = defaultTip;
      }
      else
      {
        defaultTip = this.context.getResources().getString(2131100311);
        tip = ReminderTextHelper.getAdTip();
        if (StringUtils2.isEmpty((CharSequence) tip))
          tip = defaultTip;
      }
      PlayerToast.show(new com.velreren.video.player.lib.message.PlayerMessage(1, Integer.MAX_VALUE, tip));
    }
  }

  @Override
  public void onAdEnd(IHybridPlayer player)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/App/MessageReminder", "onAdEnd");
    // Sends the closing message only if an ad was marked as playing, so repeated onAdEnd calls
    // send it once.
    if (this.adPlaying)
    {
      this.adPlaying = false;
      PlayerToast.show(new com.velreren.video.player.lib.message.PlayerMessage(2, 0, ""));
    }
  }

  @Override
  public void onStarted(IHybridPlayer player)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/App/MessageReminder", "onStarted next=" + player.getNextVideo());
    // Stored here, and onSkipChange and the buffering hint use it until reset clears it.
    this.player = player;
    if (this.startPending)
    {
      // Play tips are skipped while a bit-stream switch is pending, so the switch notice is not
      // followed by start tips.
      if (!this.bitStreamChanging)
        PlayerToast.showPlayTips(this.context, this.video, player);
      // Drops any old timer first so that two end triggers never run at once.
      releaseTimer();
      this.reminderTimer = new com.velreren.video.player.lib.utils.PlaybackTimer(this.timerCallback);
      // Prefers the video's duration and falls back to the player's; for example, video duration 0
      // and player duration 120000 put the trigger at 115000.
      int duration = (this.video != null) ? this.video.getDuration() : 0;
      if (duration <= 0)
        duration = this.player.getDuration();
      // trigger once, 5 seconds before the end
      this.reminderTimer.addTrigger(duration - 5000, 1, this.reminderCallback);
    }
    // Runs on every start, so after a pause the existing timer resumes rather than being rebuilt.
    if (this.reminderTimer != null)
    {
      this.reminderTimer.start();
      this.timerRunning = true;
    }
    this.startPending = false;
  }

  /**
   * Stops before releasing and nulls the field; timerRunning is cleared even when no timer exists.
   */
  private void releaseTimer()
  {
    if (this.reminderTimer != null)
    {
      this.reminderTimer.stop();
      this.reminderTimer.release();
      this.reminderTimer = null;
    }
    this.timerRunning = false;
  }

  @Override
  public void onPaused(IHybridPlayer player)
  {
    this.timerRunning = false;
    if (this.reminderTimer != null)
      this.reminderTimer.stop();
  }

  @Override
  public void onCompleted(IHybridPlayer player)
  {
    // Completion keeps forceAd, while onStopped also clears it.
    reset();
    this.startPending = true;
  }

  @Override
  public void onStopped(IHybridPlayer player)
  {
    reset();
    this.forceAd = false;
    this.startPending = true;
  }

  @Override
  public void onSeekCompleted(IHybridPlayer player)
  {
  }

  @Override
  public boolean onError(IHybridPlayer player, VideoItem video, com.velreren.video.player.lib.error.PlayerError error)
  {
    // Resets only when the error concerns the current video, or when there is no player to compare
    // with.
    if ((player == null) || (video == player.getVideo()))
      reset();
    return false;
  }

  @Override
  public void onBitStreamChanging(IHybridPlayer player, int oldBitStream, int newBitStream)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/App/MessageReminder", "OnBitStreamChanging");
    QiyiBitStream bitStream = QiyiBitStream.getStreamByValue(newBitStream, new DataCallbackHolder());
    // Builds the prefix text plus the new stream's display name, and passes the name again so the
    // helper can highlight it.
    SpannableString text = ReminderTextHelper.highlight(this.context.getResources().getString(2131100174) + bitStream.getDisplayName(this.context), bitStream.getDisplayName(this.context));
    PlayerToast.show(new com.velreren.video.player.lib.message.PlayerMessage(2, 5, text));
    // Suppresses play tips in onStarted until onBitStreamChanged clears this flag.
    this.bitStreamChanging = true;
  }

  @Override
  public void onBitStreamChanged(IHybridPlayer player, int bitStream)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/App/MessageReminder", "OnBitStreamChanged");
    this.bitStreamChanging = false;
  }

  @Override
  public void onPlayNext(IHybridPlayer player, VideoItem video)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/App/MessageReminder", "onPlayNext");
  }

  /**
   * Clearing player stops onSkipChange and the download hint from acting until the next onStarted.
   */
  private void reset()
  {
    this.startPending = true;
    releaseTimer();
    this.player = null;
  }

  @Override
  public void onSkipChange(View view, boolean enabled)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("Player/App/MessageReminder", "onSkipChange(" + enabled + ") mPlayer=" + this.player);
    if ((this.player != null) && (this.video != null))
    {
      // Rebuilds the end trigger. The new timer starts now if the old one was running, otherwise
      // on the next onStarted, because reminderTimer is then non-null.
      boolean wasRunning = this.timerRunning;
      releaseTimer();
      this.reminderTimer = new com.velreren.video.player.lib.utils.PlaybackTimer(this.timerCallback);
      int duration = this.video.getDuration();
      if (duration <= 0)
        duration = this.player.getDuration();
      this.reminderTimer.addTrigger(duration - 5000, 1, this.reminderCallback);
      if (wasRunning)
      {
        this.reminderTimer.start();
        this.timerRunning = true;
      }
    }
  }
}
