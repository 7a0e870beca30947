/*
 * Plays an ordered list of ad items one after another on a single CorePlayer, and turns the core
 * player's events into calls on an AdObserver and an AdPlayerListener. prepareAsync2 opens a
 * session at the first ad. Each completion or error adds that ad's duration to a running total and
 * prepares the next ad. The session ends through stopInner once the list runs out, a TrueView ad
 * is skipped, or stop4 is called. Each prepare is guarded by a five second watchdog whose timeout
 * is handled as an error, and once an ad starts a main-looper handler polls the position every 500
 * ms for progress and quartiles.
 */
package com.velreren.video.player.lib2.player.system;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.velreren.sdk.player.AdItem;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.sdk.utils.QosLogUtils;
import com.velreren.video.player.lib2.ads.AdInfo;
import com.velreren.video.player.lib2.ads.AdObserver;
import com.velreren.video.player.lib2.utils.DualLogger;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;

/**
 * 播广告的播放器内核，基于CorePlayer
 * 
 */
public final class AdPlayer {

    /**
     * Last quartile reported for the current ad, with Q0 meaning none; releaseInner2 resets it so
     * each ad reports its own quartiles.
     */
    enum AdQuart {
        Q0, Q1, Q2, Q3
    }

    /**
     * onAdPrepared and onAdFirstStarted fire only for the first ad of a session; each later ad is
     * bracketed by onAdBufferStart when it is loaded and onAdBufferEnd when it first starts.
     */
    public interface AdPlayerListener {
        void onVideoSizeChanged2(AdPlayer mp, int width, int height);

        void onAdStarted(AdPlayer mp, AdItem item);

        void onAdBufferStart(AdPlayer mp);

        void onAdBufferEnd(AdPlayer mp);

        void onAdStopped(AdPlayer mp);

        void onAdSelected(int id, AdItem.AdType type);

        void onAdPrepared(AdPlayer mp);

        void onAdFirstStarted(AdPlayer mp);

        void onFixedSizeChanged(AdPlayer mp, int width, int height);

        /**
         * 开始准备电影数据时
         * 
         * @param mp
         *            AdPlayer
         */
        public void onStartPrepareMovie3(AdPlayer mp);
    }

    /**
     * The hex identity hash tells log lines of different instances apart.
     */
    private final String tag = "Player/Player/AdPlayer@" + Integer.toHexString(super.hashCode());

    private CorePlayer corePlayer = null;
    private AdInfo adList = null;
    private boolean isInPlayState = false;
    private AdObserver adObserver = null;
    private AdPlayerListener listener = null;
    private IPlayerLibProfile profile = null;

    private final AdWatchDog adWatchDog;
    /**
     * -1 means no ad is selected; prepareAsync2 resets it and moveToNext3 advances it.
     */
    private int adIndex = -1;
    /**
     * True from a successful prepareAsync2 until stopInner; it blocks a second prepareAsync2 and
     * lets stopInner run only once per session.
     */
    private boolean started;
    /**
     * Sum of the listed durations of ads already finished or failed, used by getAdCountDown2.
     */
    private int completedPlayTime = 0;
    private AdQuart adQuart = AdQuart.Q0;
    /**
     * Counts onPrepared events in the session, letting onStart tell the first ad (count 1) from
     * later ones (above 1).
     */
    private int preparedCount;

    public AdPlayer(AdInfo list, AdObserver observer, AdPlayerListener l, IPlayerLibProfile profile) {
        // prepareFailCallback is already set here, because field initializers run before the
        // constructor body.
        this.adWatchDog = new AdWatchDog(prepareFailCallback);

        this.adList = list;
        this.adObserver = observer;
        this.listener = l;
        this.profile = profile;

        this.corePlayer = new CorePlayer();
        this.corePlayer.setListener5(coreListener);
        this.corePlayer.setFilterInvalidPosition2();

        this.isInPlayState = false;
    }

    public void setDisplay2(SurfaceHolder sh) {
        DualLogger.logDebug(tag, "setDisplay(" + sh + ")" + dumpState());
        corePlayer.setDisplay3(sh);
    }

    public void setDisplaySize2(int width, int height) {
        DualLogger.logDebug(tag, "setDisplaySize(" + width + ", " + height + ")" + dumpState());
        corePlayer.setDisplaySize3(width, height);
    }

    public void setSurface2(Surface sf) {
        DualLogger.logDebug(tag, "setSurface(" + sf + ")" + dumpState());
        corePlayer.setSurface3(sf);
    }

    /**
     * Returns null when no ad is selected or the index is past the end, for example before
     * prepareAsync2 or with an empty list.
     */
    private AdItem getCurrentAd() {
        AdItem adItem = null;
        if (adIndex >= 0 && adIndex < adList.size2()) {
            adItem = adList.getAdItem(adIndex);
        }

        DualLogger.logDebug(tag, "getCurrent() return " + adItem);
        return adItem;
    }

    /**
     * With three ads the index goes from -1 to 0, from 0 to 1, and from 1 to 2. At 2 the method
     * returns false and leaves the index unchanged. With an empty or null list it returns false at
     * once.
     */
    private boolean moveToNext3() {
        QosLogUtils.d(tag, "moveToNext() mAdIndex=" + adIndex);

        boolean ret = false;
        if (adIndex < 0 && null != adList && adList.size2() > 0) {
            ret = true;
            adIndex = 0;

        } else if (adIndex >= 0 && adIndex < (adList.size2() - 1)) {
            ret = true;
            ++adIndex;

        } else {
            ret = false;
        }

        QosLogUtils.d(tag, "moveToNext() return " + ret);
        return ret;
    }

    /**
     * Ignored while a session is running. It resets every per-session counter and selects the
     * first ad; with no ads moveToNext3 fails, started stays false and nothing is prepared. The
     * watchdog starts right after the asynchronous prepare, so a prepare that never reports back
     * is handled as an error after five seconds.
     */
    public void prepareAsync2() {
        QosLogUtils.d(tag, "prepareAsync(), mStart=" + started);

        if (!started) {
            isInPlayState = false;
            preparedCount = 0;
            completedPlayTime = 0;
            adIndex = -1;
            if (moveToNext3()) {
                started = true;

                corePlayer.setDataSource2(getCurrentAd().getUrl());
                corePlayer.prepareAsync3();

                adWatchDog.startMonitor();
            }
        }
    }

    public void start5() {
        DualLogger.logDebug(tag, "start()" + dumpState());
        corePlayer.start6();
    }

    public void pause3() {
        DualLogger.logDebug(tag, "pause()" + dumpState());
        corePlayer.pause4();
    }

    /**
     * Stops the core player and drops pending quartile ticks, but leaves adIndex and started
     * untouched, so it serves both between ads and at the end of a session.
     */
    private void releaseInner2() {
        DualLogger.logDebug(tag, "releaseInner()" + dumpState());
        adQuart = AdQuart.Q0;
        handler.removeCallbacksAndMessages(null);
        corePlayer.stop5();
        isInPlayState = false;
    }

    public boolean isInPlaybackState3() {
        DualLogger.logDebug(tag, "isInPlaybackState()" + dumpState());
        return isInPlayState;
    }

    /**
     * Remaining time is the list's total duration minus finished time minus the current position,
     * floored at 0. For example, a total of 30000, finished ads of 15000 in all and a position of
     * 5000 give 30000 - 20000 = 10000. A negative position counts as 0.
     */
    public int getAdCountDown2() {
        int time = 0;

        time = corePlayer.getCurrentPosition2();
        if (time < 0) {
            time = 0;
        }
        time += completedPlayTime;

        if (adList.getTotalDuration() > time) {
            time = adList.getTotalDuration() - time;
        } else {
            time = 0;
        }

        DualLogger.logDebug(tag, "getAdCountDown() return " + time);
        return time;
    }

    /**
     * Passes true, and stopInner calls onAdStopped only when its argument is false, so this public
     * stop does not notify the listener; the end-of-list and skip paths pass false and do notify.
     */
    public void stop4() {
        DualLogger.logDebug(tag, "stop()" + dumpState());
        stopInner(true);
    }

    /**
     * Clearing started first makes this run once per session. It cancels the watchdog, reports the
     * stop to the observer, and then stops the core player.
     */
    private void stopInner(boolean needCallback2) {
        DualLogger.logDebug(tag, "stop(" + needCallback2 + ")" + dumpState());
        if (started) {
            started = false;
            adWatchDog.stopMonitor();
            adObserver.onAdStop2();
            releaseInner2();
            if (!needCallback2 && null != listener) {
                listener.onAdStopped(AdPlayer.this);
            }
        }
    }

    public void sendPicRelatedAdPingback4(AdItem.AdType adType, int adId, String errReason,
            IHybridPlayer.AdState adState) {
        DualLogger.logDebug(tag, "sendPicRelatedAdPingback(" + adType + "," + adId + ","
                + errReason + "," + adState + ")");
        // Only a START state for a CLICKTHROUGH ad is forwarded, as a click; every other
        // combination is only logged.
        switch (adState) {
            case START:
                if (adType == AdItem.AdType.CLICKTHROUGH) {
                    adObserver.onAdClicked2(adId);
                }
                break;
        }
    }

    /**
     * Skipping is allowed only while a TrueView ad is playing. It reports the skip and then ends
     * the whole session through stopInner(false), which notifies onAdStopped, instead of moving to
     * the next ad.
     */
    public void skipTrueViewAd2(AdItem.AdType adType, int adId) {
        DualLogger.logDebug(tag, "skipTrueViewAd(adType:" + adType + ",adId:" + adId + ")");
        AdItem current = getCurrentAd();
        if (current != null && current.getDeliverType() == AdItem.DeliverType.TRUEVIEW && isInPlayState) {
            adObserver.onAdSkipped2(current.getId());
            stopInner(false);
        } else {
            DualLogger.logDebug(tag, "skipTrueViewAd(), current adItem: " + current
                    + ", mIsInPlayState: " + isInPlayState + ", cannot skip!");
        }
    }

    private CorePlayer.PlayerListener coreListener = new CorePlayer.PlayerListener() {

        @Override
        public void onVideoSizeChanged3(CorePlayer player, int widthPixels, int heightPixels) {
            DualLogger.logDebug(tag, "onVideoSizeChanged(" + player + ", " + widthPixels + ", "
                    + heightPixels + ")" + dumpState());
            if (null != listener) {
                listener.onVideoSizeChanged2(AdPlayer.this, widthPixels, heightPixels);
            }
        }

        @Override
        public void onSetFixedSize(CorePlayer player, int width, int height) {
            DualLogger.logDebug(tag, "onSetFixedSize(player:" + player + ", w/h:" + width + "/"
                    + height + ")");
            if (null != listener) {
                listener.onFixedSizeChanged(AdPlayer.this, width, height);
            }
        }

        // No seek is expected on an ad, so one is treated as unexpected: with a debug profile it
        // throws, otherwise it is logged with a stack trace.
        @Override
        public void onSeekStart(CorePlayer player, int msec) {
            if (null != profile && profile.isDebug()) {
                throw new UnsupportedOperationException("why onSeekStart(" + player + ", " + msec
                        + ") is called?");

            } else {
                DualLogger.logErrorThrowable(tag, "onSeekStart(" + player + ", " + msec + ")",
                        new UnsupportedOperationException("why onSeekStart(" + player + ", " + msec
                                + ") is called?"));
            }
        }

        // Handled the same way as onSeekStart.
        @Override
        public void onSeekComplete2(CorePlayer player, int msec) {
            if (null != profile && profile.isDebug()) {
                throw new UnsupportedOperationException("why onSeekEnd(" + player + ", " + msec
                        + ") is called?");
            } else {
                DualLogger.logErrorThrowable(tag, "onSeekEnd(" + player + ", " + msec + ")",
                        new UnsupportedOperationException("why onSeekEnd(" + player + ", " + msec
                                + ") is called?"));
            }
        };

        // The watchdog is cancelled first, so a prepare that succeeds within five seconds is not
        // turned into an error. preparedCount grows with every ad, so onAdPrepared reaches the
        // listener only for the first one.
        @Override
        public void onPrepared3(CorePlayer player) {
            adWatchDog.onTaskSucceeded();
            QosLogUtils.d(tag, "onPrepared(" + QosLogUtils.convertToString(player) + ")"
                    + dumpState());
            isInPlayState = true;
            ++preparedCount;
            if (preparedCount == 1 && null != listener) {
                listener.onAdPrepared(AdPlayer.this);
            }
        }

        @Override
        public void onPause(CorePlayer player) {
            QosLogUtils.d(tag, "onPaused(" + QosLogUtils.convertToString(player) + ")" + dumpState());
        }

        // The finished ad's listed duration, not its played position, is added to
        // completedPlayTime. If another ad follows, the listener is told buffering started, the
        // core player is stopped, and the next URL is prepared under a new watchdog and started;
        // otherwise the session ends with onAdStopped.
        @Override
        public void onCompletion2(CorePlayer player) {
            QosLogUtils.d(tag, "onCompletion(" + QosLogUtils.convertToString(player) + ")"
                    + dumpState());
            isInPlayState = false;
            AdItem item = getCurrentAd();
            completedPlayTime += item.getDuration();
            adObserver.onAdCompleted2(item.getId());

            DualLogger.logDebug(tag, "continueNextIfNeed()" + dumpState());
            if (moveToNext3()) {
                if (null != listener) {
                    listener.onAdBufferStart(AdPlayer.this);
                }
                releaseInner2();
                corePlayer.setDataSource2(getCurrentAd().getUrl());
                corePlayer.prepareAsync3();
                adWatchDog.startMonitor();
                corePlayer.start6();

            } else {
                stopInner(false);
            }
        }

        @Override
        public void onReset(CorePlayer player) {
            QosLogUtils.d(tag, "onStopped(" + QosLogUtils.convertToString(player) + ")");
            isInPlayState = false;
        }

        // Handles both real playback errors and watchdog timeouts, which arrive with errInfo null.
        // The failed ad still counts its full duration toward completedPlayTime, so the countdown
        // moves past it. The same advance-or-stop step as in onCompletion2 follows, and returning
        // true marks the error as handled.
        @Override
        public boolean onError3(CorePlayer player, IPlayerError errInfo) {
            QosLogUtils.w(tag, "onError(player:" + QosLogUtils.convertToString(player) + ", error:"
                    + errInfo + ")");
            isInPlayState = false;
            AdItem item = getCurrentAd();
            completedPlayTime += item.getDuration();
            adObserver.onAdError2(item.getId());
            // Cancelled before the next startMonitor, so a timeout left from the failed ad cannot
            // fire against the next one.
            adWatchDog.stopMonitor();
            DualLogger.logDebug(tag, "continueNextIfNeed()" + dumpState());
            if (moveToNext3()) {
                if (null != listener) {
                    listener.onAdBufferStart(AdPlayer.this);
                }
                releaseInner2();
                corePlayer.setDataSource2(getCurrentAd().getUrl());
                corePlayer.prepareAsync3();
                adWatchDog.startMonitor();
                corePlayer.start6();

            } else {
                stopInner(false);
            }
            return true;
        }

        @Override
        public void onCacheUpdate2(CorePlayer player, int percent) {
            DualLogger.logDebug(tag, "onCacheUpdate(" + player + ", " + percent + ")");
        }

        @Override
        public void onBufferStart(CorePlayer player) {
            QosLogUtils.d(tag, "onBufferStart(" + QosLogUtils.convertToString(player) + ")");
            if (null != listener) {
                listener.onAdBufferStart(AdPlayer.this);
            }
        }

        @Override
        public void onBufferEnd(CorePlayer player) {
            QosLogUtils.d(tag, "onBufferEnd(" + QosLogUtils.convertToString(player) + ")");
            if (null != listener) {
                listener.onAdBufferEnd(AdPlayer.this);
            }
        }

        @Override
        public void onStartPrepareMovie3(CorePlayer player) {
            DualLogger.logDebug(tag, "onStartPrepareMovie(" + player + ")");
            if (null != listener) {
                listener.onStartPrepareMovie3(AdPlayer.this);
            }
        };

        // On the first start of each ad, a preparedCount of 1 means the first ad and triggers
        // onAdFirstStarted. A higher count closes the onAdBufferStart sent when this ad was
        // loaded. Message 1 then starts the 500 ms progress loop.
        @Override
        public void onStart(CorePlayer player, boolean isFirstStart) {
            QosLogUtils.d(tag, "onStarted(" + QosLogUtils.convertToString(player)
                    + ", isFirstStart:" + isFirstStart + ")" + dumpState());
            isInPlayState = true;

            if (isFirstStart) {
                if (null != listener) {
                    if (preparedCount == 1) {
                        listener.onAdFirstStarted(AdPlayer.this);
                    } else if (preparedCount > 1) {
                        listener.onAdBufferEnd(AdPlayer.this);
                    }
                    listener.onAdSelected(getCurrentAd().getId(), getCurrentAd().getType());
                }
                if (PlayerDebugUtils.getInstance().isQradEnabled() && null != listener) {
                    listener.onAdStarted(AdPlayer.this, getCurrentAd());
                }
                adObserver.onAdStarted2(getCurrentAd().getId());
                handler.sendEmptyMessage(1);
            }
        }
    };

    /**
     * Each tick reads duration and position, sends TrueView progress, and fires each quartile once
     * when the position is within 500 ms of it. For a 20000 ms ad the first quartile fires between
     * 4501 and 5499 ms, the second between 9501 and 10499 ms, and the third between 14501 and
     * 15499 ms. adQuart keeps a quartile from firing twice inside its window. Removing message 1
     * before rescheduling keeps one tick pending, and releaseInner2 ends the loop.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int dur = corePlayer.getDuration2();
                    int cur = corePlayer.getCurrentPosition2();
                    int id = getCurrentAd().getId();
                    if (getCurrentAd().getDeliverType() == AdItem.DeliverType.TRUEVIEW) {
                        adObserver.updateAdProgress2(id, cur);
                    }
                    if (Math.abs(cur - dur / 4) < 500 && adQuart != AdQuart.Q1) {
                        adQuart = AdQuart.Q1;
                        adObserver.onAdFirstQuartile2(id);

                    } else if (Math.abs(cur - dur / 2) < 500 && adQuart != AdQuart.Q2) {
                        adQuart = AdQuart.Q2;
                        adObserver.onAdSecondQuartile2(id);

                    } else if (Math.abs(cur - dur * 3 / 4) < 500 && adQuart != AdQuart.Q3) {
                        adQuart = AdQuart.Q3;
                        adObserver.onAdThirdQuartile2(id);
                    }

                    DualLogger.logDebug(tag, "() mAdQuart=" + adQuart);
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 500);
                    break;
            }
        }
    };

    private String dumpState() {
        StringBuilder sb = new StringBuilder();
        sb.append(" dump(");
        sb.append("mCorePlayer=").append(corePlayer).append(", ");
        sb.append("mAdList=").append(adList).append(", ");
        sb.append("mAdIndex=").append(adIndex).append(", ");
        sb.append("mPreparedCount=").append(preparedCount).append(", ");
        sb.append("mStart=").append(started).append(", ");
        sb.append("mIsInPlayState=").append(isInPlayState).append(", ");
        sb.append("mCompletedPlayTime=").append(completedPlayTime).append(", ");
        sb.append("mListener=").append(listener);
        sb.append(")");
        return sb.toString();
    }

    public interface PrepareFailCallback {
        void onTimeExpired();
    }

    /**
     * On a prepare timeout the core player is stopped and the error path runs with a null error,
     * which moves to the next ad or ends the session.
     */
    private PrepareFailCallback prepareFailCallback = new PrepareFailCallback() {

        @Override
        public void onTimeExpired() {
            QosLogUtils.e(tag, "mPrepareFailCallback.onTimeExpired");
            releaseInner2();
            coreListener.onError3(corePlayer, null);
        }
    };

    /**
     * Times a prepare with a delayed message; onTaskSucceeded cancels it after a prepare succeeds
     * and stopMonitor cancels it when playback is abandoned.
     */
    private final class AdWatchDog {
        private final int timeoutWhat = 100;
        private Handler handler;
        private PrepareFailCallback callback;
        private int timeoutMillis;

        public AdWatchDog(PrepareFailCallback callback) {
            // The no-argument Handler uses the looper of the thread that builds the AdPlayer, so
            // the timeout callback runs on that thread, and that thread must have a looper.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    DualLogger.logDebug(tag, "AdWatchDog.handleMessage:" + msg);
                    if (msg.what == timeoutWhat && null != AdWatchDog.this.callback) {
                        AdWatchDog.this.callback.onTimeExpired();
                    }
                }
            };
            timeoutMillis = 5 * 1000;
            this.callback = callback;
        }

        public void startMonitor() {
            DualLogger.logDebug(tag, "AdWatchDog.startMonitor");
            handler.sendEmptyMessageDelayed(timeoutWhat, timeoutMillis);
        }

        public void onTaskSucceeded() {
            DualLogger.logDebug(tag, "AdWatchDog.onTaskSucceeded");
            handler.removeMessages(timeoutWhat);
        }

        public void stopMonitor() {
            DualLogger.logDebug(tag, "AdWatchDog.stopMonitor");
            handler.removeMessages(timeoutWhat);
        }
    }
}
