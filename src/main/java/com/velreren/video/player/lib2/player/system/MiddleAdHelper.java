/*
 * Runs a once-per-second poll on the main thread that turns the current playback position into
 * mid-roll ad events. setFutureAdInfo builds one MiddleAdHintItem per middle slot. startCheckPos
 * posts the first tick. Each tick reads the PositionProvider and asks every item to check its
 * request, tip and show windows, in that order. Items call their MiddleAdHintListener once per
 * entry into a window. pauseCheckPos, stopCheckPos and reset end the loop by stopping
 * rescheduling, dropping the queued tick, or also clearing the items.
 */
package com.velreren.video.player.lib2.player.system;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velreren.sdk.player.AdItem;
import com.velreren.sdk.player.FutureAdSlotInfo;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public final class MiddleAdHelper
{
  private boolean enabled;
  /**
   * Holds the items from the latest non-empty setFutureAdInfo call. The list is only read and
   * changed on the main thread, through the handler ticks and the public calls.
   */
  private List<MiddleAdHintItem> adHintItems = new ArrayList<MiddleAdHintItem>();
  /**
   * When true, the next tick still runs its checks but does not schedule another one, so the loop
   * ends after at most one more tick.
   */
  private boolean paused = false;
  private final String logTag = "MiddleAdHelper@" + Integer.toHexString(hashCode());
  /**
   * Uses the main looper, so listener callbacks run on the UI thread. Message 100 is the only
   * message it handles.
   */
  private final Handler handler = new CheckPosHandler(Looper.getMainLooper());
  private PositionProvider positionProvider;
  
  public MiddleAdHelper(PositionProvider positionProvider) {
    this.positionProvider = positionProvider;
    if (LogUtils.mIsDebug) {
      LogUtils.d(logTag, "init MiddleAdHelper(" + positionProvider + ")");
    }
  }
  
  public final void setEnabled(boolean enable) {
    this.enabled = enable;
  }
  
  public final void startCheckPos() {
    if (LogUtils.mIsDebug) {
      LogUtils.d(logTag, "startCheckPos(), adHintItem.size = " + adHintItems.size());
    }
    paused = false;
    if (!enabled && !adHintItems.isEmpty()) {
      // Dropping any queued tick before posting a new one keeps a single loop alive when this is
      // called repeatedly. The new tick runs right away rather than after a second.
      handler.removeMessages(100);
      handler.obtainMessage(100).sendToTarget();
    }
  }
  
  public final void pauseCheckPos() {
    if (LogUtils.mIsDebug) {
      LogUtils.d(logTag, "pauseCheckPos()");
    }
    // A tick already queued still runs once more. startCheckPos clears the flag and restarts the
    // loop.
    paused = true;
  }
  
  public final void stopCheckPos() {
    if (LogUtils.mIsDebug) {
      LogUtils.d(logTag, "stopCheckPos()");
    }
    // Leaves paused and the items untouched, so startCheckPos can resume with the same slots.
    handler.removeMessages(100);
  }
  
  public final void reset() {
    if (LogUtils.mIsDebug) {
      LogUtils.d(logTag, "reset()");
    }
    stopCheckPos();
    adHintItems.clear();
    paused = false;
  }
  
  public final void setFutureAdInfo(List<FutureAdSlotInfo> futureAdInfo, MiddleAdHintItem.MiddleAdHintListener adHintListener) {
    if (LogUtils.mIsDebug) {
      LogUtils.d(logTag, "setFutureAdInfo(" + futureAdInfo + ")");
    }
    // A null or empty list keeps the previous items. A non-empty list replaces them all, even if
    // it holds no MIDDLE slot.
    if ((futureAdInfo != null) && (!futureAdInfo.isEmpty())) {
      adHintItems.clear();
      for (FutureAdSlotInfo fsi : futureAdInfo) {
        if (fsi.getAdType() == AdItem.AdType.MIDDLE) {
          // With startTime 60000 the request window is 40000–59999, the tip window 55000–59999 and
          // the show window 60000–63999. A startTime below 20000 gives a negative request
          // position, so that window opens at position 0.
          int startTime = fsi.getStartTime();
          // request ad data 20s before the slot, show the tip 5s before it
          MiddleAdHintItem adHintItem = new MiddleAdHintItem(startTime - 20000, startTime, startTime - 5000, fsi.getSequenceId());
          adHintItem.setListener(adHintListener);
          adHintItems.add(adHintItem);
        }
      }
    }
  }
  
  private final class CheckPosHandler extends Handler {
    public CheckPosHandler(Looper mainLooper) {
      super(mainLooper);
    }
    
    @Override
    public final void handleMessage(Message msg) {
      switch (msg.what) {
      case 100:
        int pos = MiddleAdHelper.this.positionProvider.getPosition();
        if (LogUtils.mIsDebug) {
          LogUtils.d(MiddleAdHelper.this.logTag, "handleMessage(" + msg + "), position=" + pos);
        }
        // At showDataPos the request and tip windows have already ended, so that tick only fires
        // the show check.
        for (MiddleAdHintItem adHintItem : MiddleAdHelper.this.adHintItems) {
          adHintItem.checkRequestData(pos);
          adHintItem.checkShowTip(pos);
          adHintItem.checkShowData(pos);
        }

        if ((!MiddleAdHelper.this.adHintItems.isEmpty()) && (!MiddleAdHelper.this.paused)) {
          sendMessageDelayed(obtainMessage(100), 1000L);
        }
      }
    }
  }
  
  public static abstract interface PositionProvider {
    public abstract int getPosition();
  }
  
  /**
   * Tracks one ad slot as three position windows. Each window has a latch so its listener callback
   * succeeds at most once per entry into the window.
   */
  public static final class MiddleAdHintItem
  {
    private boolean requestDataNotified;
    private boolean showDataNotified;
    private boolean tipNotified;
    private int requestDataPos;
    private int showDataPos;
    private int showTipPos;
    private int sequenceId;
    private MiddleAdHintListener listener;
    private final String logTag = "MiddleAdHintItem@" + Integer.toHexString(hashCode());;

    public final void setListener(MiddleAdHintListener listener) {
      if (LogUtils.mIsDebug) {
        LogUtils.d(logTag, "setOnMiddleAdHintListener(" + listener + ")");
      }
      this.listener = listener;
    }

    public MiddleAdHintItem(int reqDataPos, int showDataPos, int showTipPos, int sequenceId) {
      this.requestDataPos = reqDataPos;
      this.showTipPos = showTipPos;
      this.showDataPos = showDataPos;
      this.sequenceId = sequenceId;
      if (LogUtils.mIsDebug)
        LogUtils.d(logTag, new StringBuilder().append("init, mRequestDataPos:").append(this.requestDataPos).append(", mShowDataPos:").append(this.showDataPos).append(", mShowTipPos:").append(this.showTipPos).append(", mSequenceId:").append(this.sequenceId).toString());
    }
    
    public final void checkRequestData(int position) {
      if (LogUtils.mIsDebug) {
        LogUtils.d(logTag, "checkIfNotifyReqData(currentPosition:" + position + "), " + this);
      }
      if ((position >= requestDataPos) && (position < showDataPos))
      {
        if ((requestDataNotified) || (listener == null)) {
        	return;
        }
        // The listener's return value becomes the latch. A false return means the call is retried
        // on the next tick while the position stays in the window.
        requestDataNotified = listener.onRequestData(showDataPos, sequenceId);
      }
      else
      {
        // Clearing the latch outside the window re-arms it, so seeking back before the slot fires
        // the request again.
        requestDataNotified = false;
      }
    }

    public final void checkShowData(int position) {
      if (LogUtils.mIsDebug) {
        LogUtils.d(logTag, "checkIfNotifyShowData(currentPosition:" + position + "), " + this);
      }
      // The show window lasts 4000 ms, which gives roughly four one-second ticks to deliver
      // onShowData.
      if ((position >= showDataPos) && (position < showDataPos + 4000))
      {
        if ((showDataNotified) || (listener == null)) {
        	return;
        }
        showDataNotified = listener.onShowData(showDataPos);
      }
      else
      {
        showDataNotified = false;
      }
    }

    public final void checkShowTip(int position) {
      if (LogUtils.mIsDebug) {
        LogUtils.d(logTag, "checkIfNotifyShowTip(currentPosition:" + position + "), " + this);
      }
      if ((position >= showTipPos) && (position < showDataPos))
      {
        if ((tipNotified) || (listener == null))
          return;
        tipNotified = listener.onShowTip(showDataPos);
      }
      else {
        tipNotified = false;
      }
    }

    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder("MiddleAdHintItem@").append(Integer.toHexString(hashCode()));
      sb.append("(mRequestAdInfoPos=").append(requestDataPos);
      sb.append(", mShowAdPos=").append(showDataPos);
      sb.append(", mShowTipPos=").append(showTipPos);
      sb.append(", mSequenceId=").append(sequenceId).append(")");
      return sb.toString();
    }

    /**
     * Every callback receives the slot's show position. Returning true marks the event as
     * delivered for that window.
     */
    public static abstract interface MiddleAdHintListener
    {
      public abstract boolean onShowTip(int adPosition);

      public abstract boolean onRequestData(int adPosition, int sequenceId);

      public abstract boolean onShowData(int adPosition);
    }
  }
}
