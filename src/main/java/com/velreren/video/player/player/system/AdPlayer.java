/*
 * Plays a sequence of ads from an AdList through one reused CorePlayer, advancing by index,
 * reporting progress to an AdEventListener and reporting switches and completion to an AdCallback.
 * prepare loads the first ad and starts the timer, and continueNextIfNeed either reloads the core
 * player with the next ad or ends the run. Both a user stop and a natural end go through
 * stopInternal, which releases the core player. The package-visible fields and final helpers are
 * shared with the listener, timer and handler objects built around this instance, and the handler
 * is bound to the main looper.
 */
package com.velreren.video.player.player.system;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.velreren.video.utils.LogUtils;

public class AdPlayer {
    int preparedCount;
    private boolean started;
    private TimerListener timerListener = new AdTimerListener(this);
    AdTimer timer = new AdTimer(this, 5000, timerListener);
    /**
     * -1 means no ad is selected. getCurrentAd() returns null until moveToNext() picks one.
     */
    private int adIndex = -1;
    /**
     * Milliseconds of finished ads, added to the current position in getAdCountDown; this class
     * never writes it after initialization.
     */
    int completedPlayTime = 0;
    CoreListener coreListener = new AdCoreListener(this);
    enum AdQuart {Q0, Q1, Q2, Q3}
    /**
     * The last quartile reported for the current ad, so that each quartile event fires once per
     * ad; releaseInner resets it to Q0 before the next ad.
     */
    private AdQuart quart = AdQuart.Q0;
    @SuppressLint("HandlerLeak")
    Handler handler = new AdHandler(this, Looper.getMainLooper());
    private AdList adList;
    AdEventListener adEventListener;
    AdCallback listener;
    CorePlayer corePlayer;
    boolean inPlayState;
    
    public AdPlayer(AdList adList, AdEventListener adEventListener, AdCallback listener) {
        this.adList = adList;
        this.adEventListener = adEventListener;
        this.listener = listener;

        corePlayer = new CorePlayer();
        corePlayer.setListener(coreListener);
        corePlayer.setIsAdPlayer(true);
        inPlayState = false;
    }

    public void setDisplay(SurfaceHolder displayHolder) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/AdPlayer", "setDisplay(" + displayHolder + ")" + dump());
        }
        corePlayer.setDisplay(displayHolder);
    }
    
    public void setDisplaySize(int width, int height) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/AdPlayer", "setDisplaySize(" + width + ", " + height + ")"
                + dump());
        }
        // 如果corePlayer为空，则什么也不做，调用者不需要进行空值判断。
        if (corePlayer != null) {
            corePlayer.setDisplaySize(width, height);
        }
    }

    final Ad getCurrentAd() {
        Ad ret = null;
        if (adIndex >= 0 && adIndex < adList.size()) {
            ret = adList.get(adIndex);
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/AdPlayer", "getCurrent() return " + ret);
        }
        return ret;
    }

    private boolean moveToNext() {
        boolean ret = true;
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/AdPlayer", "moveToNext() mAdIndex=" + adIndex);
        }
        // From -1 the index moves to 0 only if the list is non-empty; after that it advances while
        // a later ad exists. With three ads the index goes -1, 0, 1, 2, and then the method
        // returns false and leaves the index at 2.
        if (adIndex < 0
            && adList != null
            && adList.size() > 0) {
            adIndex = 0;
        } else if (adIndex >= 0
            && adIndex < adList.size() - 1) {
            adIndex++;
        } else {
            ret = false;
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/AdPlayer", "moveToNext() return " + ret);
        }
        return ret;
    }
    public void prepare() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/AdPlayer", "prepareAsync()" + dump());
        }
        // The started flag makes repeated calls during a run do nothing; an empty list leaves
        // started false, so nothing loads and a later prepare can try again.
        if (!started) {
            inPlayState = false;
            preparedCount = 0;
            adIndex = -1;
            if (moveToNext()) {
                started = true;
                // getCurrentAd is non-null here because moveToNext has just succeeded.
                corePlayer.setDataSource(getCurrentAd().getUrl());
                corePlayer.prepareAsync();
                timer.start();
            }
        }
    }
    public void start() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/AdPlayer", "start()" + dump());
        }
        corePlayer.start();
    }
    final void releaseInner() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/AdPlayer", "releaseInner()" + dump());
        }
        quart = AdQuart.Q0;
        // Passing null removes every pending message, so nothing queued for the old ad runs after
        // the core player is released.
        handler.removeCallbacksAndMessages(null);
        corePlayer.release();
        inPlayState = false;
    }
    final void continueNextIfNeed() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/AdPlayer", "continueNextIfNeed()" + dump());
        }
        // The order matters: the callback hears of the switch first, then the old ad is released
        // before the same CorePlayer is reloaded with the next URL, prepared and started.
        if (moveToNext()) {
            if (listener != null) {
                listener.onAdSwitched(this);
            }
            releaseInner();
            corePlayer.setDataSource(getCurrentAd().getUrl());
            corePlayer.prepareAsync();
            timer.start();
            corePlayer.start();
        } else {
            // With no ad left, the run ends as a natural completion, so onAdCompleted is reported.
            stopInternal(false);
        }
    }

    public int getAdCountDown() {
        int ret;
        int totalPlayedTime = completedPlayTime;
        totalPlayedTime += corePlayer.getCurrentPosition();
        // Example: a total of 30000 ms, 10000 ms completed and a position of 4500 ms give (30000 -
        // 14500) / 1000 = 15, with the half second truncated; once the played time reaches the
        // total, it returns 0 rather than a negative value.
        if (adList.getTotalDuration() > totalPlayedTime) {
            ret = (adList.getTotalDuration() - totalPlayedTime) / 1000;
        } else {
            ret = 0;
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/AdPlayer", "getAdCountDown() return " + ret);
        }
        return ret;
    }
    public void stop() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/AdPlayer", "stop()" + dump());
        }
        stopInternal(true);
    }
    private void stopInternal(boolean user) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/AdPlayer", "stop(" + user + ")" + dump());
        }
        // The started guard makes repeated stops do nothing. A user stop skips onAdCompleted, and
        // a natural end reports it after the release.
        if (started) {
            started = false;
            timer.stop();
            adEventListener.onAdStopped();
            releaseInner();
            if (!user && listener != null) {
                listener.onAdCompleted(this);
            }
        }
    }
    final void reportQuartIfNeed() {
        int duration = corePlayer.getDuration();
        int position = corePlayer.getCurrentPosition();
        int adId = getCurrentAd().getId();
        // Example: a duration of 20000 ms puts the marks at 5000, 10000 and 15000 ms; a position
        // such as 4600 lies within 500 ms and fires onFirstQuartile once, because quart is then
        // Q1. Because of the else-if chain, each call fires at most one event.
        if (Math.abs(position - duration / 4) < 500 && quart != AdQuart.Q1) {
            quart = AdQuart.Q1;
            adEventListener.onFirstQuartile(adId);
        } else if (Math.abs(position - duration / 2) < 500 && quart != AdQuart.Q2) {
            quart = AdQuart.Q2;
            adEventListener.onMidpoint(adId);
        } else if (Math.abs(position - duration * 3 / 4) < 500 && quart != AdQuart.Q3) {
            quart = AdQuart.Q3;
            adEventListener.onThirdQuartile(adId);
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Player/AdPlayer", "() mAdQuart=" + quart);
        }
    }
    /**
     * Appended to each debug log line so that the log shows the full playback state at that call.
     */
    final String dump() {
        return " dump(mCorePlayer=" + corePlayer
            + ", mAdList=" + adList
            + ", mAdIndex=" + adIndex
            + ", mPreparedCount=" + preparedCount
            + ", mStart=" + started
            + ", mIsInPlayState=" + inPlayState
            + ", mCompletedPlayTime=" + completedPlayTime
            + ", mListener=" + listener
            + ")";
    }
}
