/*
 * Drives buffering feedback while a player is buffering: once both a player and at least one
 * BufferListener are present, a main-thread Handler polls buffer percent and device receive speed
 * every second and pushes them to the listeners. Buffer start also schedules two delayed hints
 * through OnShowHintListener: a lag hint after 5 seconds and, when the profile allows it, a
 * network-check hint after netCheckDelay. Buffer end, stopping, pausing, preparing and leaving
 * fullscreen remove the pending work. The player reference is set only in onBufferStart and
 * cleared in release2 and onStopping. Every polling loop and hint depends on that field being
 * non-null.
 */
package com.velreren.video.player.lib2.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.OnShowHintListener;
import com.velreren.sdk.player.ScreenMode;
import com.velreren.sdk.player.data.VideoBitStream;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.video.player.lib2.ScreenModeListener;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.utils.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * BufferUpdater 定时更新buffer百分比、网速
 */

public final class BufferUpdater implements IHybridPlayer.OnBufferChangedListener,
        IHybridPlayer.OnStateChangedListener, ScreenModeListener {
    
    
    private static final String LOGTAG = "Player/Lib/App/BufferUpdater";
    
    /**
     * Network-check hint delay in milliseconds, taken from the debug setting when it is positive.
     * For example, a setting of 0 gives 15000.
     */
    private final static int netCheckDelay;

    static {
        int time = PlayerDebugUtils.getInstance().getNetdiagToastDelay();
        netCheckDelay = time > 0 ? time : 15000;
    }

    /**
     * Receives the periodic updates. Each registered listener gets both callbacks from the
     * handler's thread.
     */
    public interface BufferListener {
        /**
         * 网速更新
         * 
         * @param speed
         *            x B/s
         */
        void onNetSpeedChanged(long speed);

        /**
         * buffer百分比更新
         * 
         * @param percent
         *            buffer百分比
         */
        void onBufferPercentChanged(int percent);
    }

    // 是否支持获取流量统计byte
    private static boolean netSpeedSupported = true;

    /**
     * Updated by onScreenModeChanged2. Both hints are scheduled only while this is true.
     */
    private boolean fullScreen = true;

    private Context context;

    /**
     * The two message ids below each drive one self-rescheduling one-second loop on the handler.
     */
    private static final int MSG_UPDT_PRSTG = 1;

    private static final int MSG_UPDT_STATS = 2;

    // buffer监听list
    private List<BufferListener> listeners = new CopyOnWriteArrayList<BufferListener>();

    /**
     * Set by onBufferStart and nulled by release2 and onStopping. The buffer-percent loop stops on
     * its next tick once this is null.
     */
    private IHybridPlayer player;

    /**
     * Previous sample time and total received bytes, used as the baseline for the next speed
     * calculation.
     */
    private long lastReceiveTime;

    private long lastReceiveBytes;

    // 是否init过
    private static boolean initialized = false;

    // 已经弹出过卡顿提示的次数
    private int lagToastCount;

    /**
     * Decides whether the network-check hint may be scheduled. hintListener shows both hints and
     * must be non-null once a hint fires.
     */
    private IPlayerLibProfile profile;
    private OnShowHintListener hintListener;

    /**
     * Only the initial screen mode is taken from screenMode. Later changes arrive through
     * onScreenModeChanged2.
     */
    public BufferUpdater(Context context, ScreenMode screenMode, IPlayerLibProfile profile,
            OnShowHintListener hintListener) {
        this.context = context;
        this.fullScreen = screenMode == ScreenMode.FULLSCREEN;
        this.profile = profile;
        this.hintListener = hintListener;
    }

    /**
     * Created with the no-argument Handler constructor during field initialization, so the
     * constructing thread must have a Looper. All updates and hint callbacks run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(LOGTAG, "handleMessage(" + msg + ")");
            }
            switch (msg.what) {
            case MSG_UPDT_PRSTG:
                // A missing player or an empty listener list ends this loop without rescheduling.
                // addListener2 or onBufferStart can restart it later.
                if (player == null || ListUtils2.isListEmpty(listeners)) {
                    return;
                }
                updateBufferPercent2();
                sendBufferPercentMessage2();
                break;
            case MSG_UPDT_STATS:
                // The speed loop depends only on listeners, because it reads device-wide counters
                // rather than the player.
                if (ListUtils2.isListEmpty(listeners)) {
                    return;
                }
                updateNetSpeed2();
                sendStatsMessage2();
                break;
            default:
                break;
            }
        }
    };

    private void updateBufferPercent2() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOGTAG, "updateBufferPercent()");
        }

        // One percent value is read per tick and the same value is sent to every listener.
        int percent = player.getBufferPercent();
        for (BufferListener listener : listeners) {
            listener.onBufferPercentChanged(percent);
        }
    }

    private void updateNetSpeed2() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOGTAG, "updateNetSpeed() begin. mLastReceiveTime=" + lastReceiveTime
                    + ", mLastReceiveBytes=" + lastReceiveBytes);
        }

        // Receive counters cover all traffic on the device, not just this player's stream.
        long receiveBytes = TrafficStats.getTotalRxBytes();
        long receiveTime = System.currentTimeMillis();

        // Speed is in bytes per second. For example, 250000 new bytes over 500 ms gives 250000 *
        // 1000 / 500 = 500000 B/s. A zero or negative interval skips notification but still moves
        // the baseline.
        long time = receiveTime - lastReceiveTime;
        if (time > 0) {
            long speed = ((receiveBytes - lastReceiveBytes) * 1000) / time;
            for (BufferListener listener : listeners) {
                listener.onNetSpeedChanged(speed);
            }
        }

        // The baseline always advances, so the next tick measures only the interval since this
        // one.
        lastReceiveTime = receiveTime;
        lastReceiveBytes = receiveBytes;

        if (LogUtils.mIsDebug) {
            LogUtils.d(LOGTAG, "updateNetSpeed() end. mLastReceiveTime=" + lastReceiveTime
                    + ", mLastReceiveBytes=" + lastReceiveBytes);
        }
    }

    private void sendStatsMessage2() {
      final long delay = 1000;
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOGTAG, "sendStatsMessage(" + delay + ")");
        }
      
        // The new message is not yet queued, so removing pending ones first leaves at most one
        // queued update of this type.
        Message msg = handler.obtainMessage(MSG_UPDT_STATS);
        handler.removeMessages(MSG_UPDT_STATS);
        handler.sendMessageDelayed(msg, delay);
    }

    private void sendBufferPercentMessage2() {
        final long delay = 1000;
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOGTAG, "sendBufferPercentMessage(" + delay + ")");
        }

        Message msg = handler.obtainMessage(MSG_UPDT_PRSTG);
        handler.removeMessages(MSG_UPDT_PRSTG);
        handler.sendMessageDelayed(msg, delay);
    }

    /**
     * Duplicate listeners are ignored. Adding a listener can start polling if a player is already
     * buffering.
     */
    public final void addListener2(BufferListener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOGTAG, "addListener(" + listener + ")");
        }

        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

        startAutomatically2();
    }

    /**
     * Restarts both loops from scratch: each runs one immediate update and then one-second ticks.
     * Nothing starts until both the player and a listener exist.
     */
    private void startAutomatically2() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOGTAG, "startAutomatically() mPlayer=" + player + ", mListener="
                    + listeners);
        }

        // 有了播放器和监听器，才开始
        if (player == null || ListUtils2.isListEmpty(listeners)) {
            return;
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(LOGTAG, "init() sInited=" + initialized);
        }
        // Runs once per process, because both flags are static. If the per-uid receive counter
        // reports UNSUPPORTED, speed polling stays off for every instance afterwards.
        if (initialized == false) {
            if (TrafficStats.getUidRxBytes(android.os.Process.myUid()) == TrafficStats.UNSUPPORTED) {
                netSpeedSupported = false;
            }
            initialized = true;
        }

        // 停止之前发送更新消息，不管有消息是否在执行，否则可能会重复
        handler.removeMessages(MSG_UPDT_STATS);
        // Clearing both pending updates here means calling this repeatedly never stacks parallel
        // loops.
        handler.removeMessages(MSG_UPDT_PRSTG);
        // Speed polling is skipped entirely on devices where the counter check failed.
        if (netSpeedSupported) {
            updateNetSpeed2();
            sendStatsMessage2();
        }

        // 播放器支持获取buffer百分比时才更新
        if (player.isSupport(1)) {
            // Buffer-percent polling runs only when player.isSupport(1) returns true.
            updateBufferPercent2();
            sendBufferPercentMessage2();
        }
    }

    /**
     * Sends one last speed sample to the listeners, then drops every pending message and runnable
     * on the handler. That includes both hint runnables.
     */
    private void stopAutomatically2() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOGTAG, "stopAutomatically() mPlayer=" + player + ", mListener="
                    + listeners);
        }

        // This final sample also resets the speed baseline, so a later restart measures from this
        // point.
        if (netSpeedSupported) {
            updateNetSpeed2();
        }

        // A null token removes all callbacks and messages, whatever their type.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The buffering callback stores the player before starting polling, because
     * startAutomatically2 and checkLagToast both read the field.
     */
    @Override
    public void onBufferStart(IHybridPlayer player) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOGTAG, "onBufferStart(" + player + ")");
        }
        this.player = player;
        startAutomatically2();

        checkLagToast();

        // The player type is used only in the log line below.
        int playerType = player.getPlayerType();
        IBasicVideo basicVideo = this.player.getVideo();

        boolean isSupportNetDiagnose = false;
        if (basicVideo != null) {
            basicVideo.getProvider();
        }
        boolean isPreview = basicVideo != null ? basicVideo.isPreview() : false;

        // The network check is allowed only when the profile supports it and the current video is
        // not a preview. A null video counts as not a preview.
        if (profile.isSupportNetDiagnose()) {
            if (isPreview == false) {
                isSupportNetDiagnose = true;
            }

        }

        LogUtils.d(
                LOGTAG,
                "onBufferStart: playerType=" + playerType + ", isSupportNetDiagnose="
                        + isSupportNetDiagnose);

        // This schedules the check only if checkNetDiagnose also finds playback state and
        // fullscreen.
        if (isSupportNetDiagnose) {
            checkNetDiagnose();
        }

    }

    /**
     * Each run counts one shown lag hint. checkLagToast stops scheduling once two have been shown,
     * until onPrepared or onStopping resets the count.
     */
    private final Runnable lagToastRunnable = new Runnable() {
        public void run() {
            if (LogUtils.mIsDebug) {
                LogUtils.d(LOGTAG, "mLagToastRunnable.run() mLagToastCount=" + lagToastCount);
            }
            // 已弹出卡顿提示++
            lagToastCount++;
            hintListener.onShowHint(OnShowHintListener.HintType.BUFFER_LAG);
        }
    };

    /**
     * Ending the buffer cancels polling and any lag or network hint that has not fired yet. A hint
     * therefore appears only if buffering outlasts its delay.
     */
    @Override
    public void onBufferEnd(IHybridPlayer player) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOGTAG, "onBufferEnd(" + player + ")");
        }
        release2();
    }

    @Override
    public void onPreparing(IHybridPlayer player) {

    }

    /**
     * A newly prepared video starts with a fresh lag-hint allowance.
     */
    @Override
    public void onPrepared(IHybridPlayer player) {
        lagToastCount = 0;
        handler.removeCallbacks(lagToastRunnable);
    }

    @Override
    public void onAdStart(IHybridPlayer player, boolean screenModeOnly) {

    }

    @Override
    public void onAdEnd(IHybridPlayer player) {

    }

    @Override
    public void onMiddleAdStart(IHybridPlayer player) {

    }

    @Override
    public void onMiddleAdEnd(IHybridPlayer player) {

    }

    @Override
    public void onStarted(IHybridPlayer player, boolean first) {

    }

    /**
     * Pausing cancels only the network-check hint. A pending lag hint stays queued.
     */
    @Override
    public void onPaused(IHybridPlayer player) {
        handler.removeCallbacks(netCheckRunnable);
    }

    @Override
    public void onCompleted(IHybridPlayer player) {

    }

    /**
     * Clearing the player first means the final stopAutomatically2 call cannot restart anything.
     */
    @Override
    public void onStopping(IHybridPlayer player) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOGTAG, "onStopping");
        }

        lagToastCount = 0;
        this.player = null;
        stopAutomatically2();

        handler.removeCallbacks(lagToastRunnable);
    }

    @Override
    public void onStopped(IHybridPlayer player) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOGTAG, "onStopped");
        }
    }

    /**
     * Returning false leaves error handling to other listeners.
     */
    @Override
    public boolean onError(IHybridPlayer player, IBasicVideo video, IPlayerError error) {
        return false;
    }

    /**
     * Callable from outside as well. It leaves listeners registered, so a later onBufferStart
     * resumes polling for them.
     */
    public final void release2() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOGTAG, "release()");
        }
        player = null;
        stopAutomatically2();

        handler.removeCallbacks(lagToastRunnable);
        handler.removeCallbacks(netCheckRunnable);
    }

    /**
     * Schedules the lag hint 5 seconds out, but only in fullscreen, with a video present, while
     * playing, below the lowest bit stream, and with fewer than two lag hints shown.
     */
    private void checkLagToast() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOGTAG, "checklagToast: mLagToastCount=" + lagToastCount
                    + ", isFullScrenMode=" + this.fullScreen + ", mPlayer=" + player);
        }
        // Without a player or video there is no bit stream to compare, so no hint is scheduled.
        if (player == null || player.getVideo() == null) {
            return;
        }

        // Lag hints are a fullscreen-only feature.
        if (!fullScreen) {
            return;
        }
        IBasicVideo video = player.getVideo();

        VideoBitStream bss = video.getBitStreamCapability();
        // When no capability is reported, the video is treated as not at the lowest definition, so
        // the hint remains possible.
        boolean isLowestDefinition = bss != null;
        if (isLowestDefinition) {
            isLowestDefinition = video.getCurrentBitStream() == bss.getLowestBitStream();
        }

        // Always true here, so this term never blocks the hint below.
        boolean isSupportNetDiagnose = true;
        if (LogUtils.mIsDebug) {
            LogUtils.d(LOGTAG, "checkLagToast: is lowest definition=" + isLowestDefinition
                    + ", current lag toast count=" + lagToastCount + ", is movie playing="
                  + player.isPlaying()
                  + ", isNotSupportDueToSourceType="
                    + !isSupportNetDiagnose);
        }
        // For example, a third buffering event after two shown hints fails the lagToastCount < 2
        // test, so it gets no hint.
        if ((!isLowestDefinition) && (lagToastCount < 2) && player.isPlaying()
                && isSupportNetDiagnose) {
            // The runnable fires only if nothing removes it within 5000 ms, for example a buffer
            // end, stop, prepare or screen-mode change.
            handler.postDelayed(lagToastRunnable, 5 * 1000);
        }
    }

    /**
     * Shows the network-check hint once. Nothing counts or limits how many times it is scheduled.
     */
    private final Runnable netCheckRunnable = new Runnable() {

        @Override
        public void run() {
            if (LogUtils.mIsDebug) {
                LogUtils.d(LOGTAG, "show check net toast");
            }
            hintListener.onShowHint(OnShowHintListener.HintType.NET_CHECK);
        }
    };

    /**
     * Requires a player in playback state and fullscreen mode. Otherwise nothing is scheduled.
     */
    private void checkNetDiagnose() {

        if (LogUtils.mIsDebug) {
            LogUtils.d(LOGTAG, ">> checkNetDiagnose");
        }

        boolean isInPlaybackState = true;
        if (player == null || !player.isInPlaybackState()) {
            isInPlaybackState = false;
        }
        LogUtils.d(LOGTAG, "checkNetDiagnose: mPlayer=" + player + ", isInPlaybackState="
                + isInPlaybackState + ", mIsFullScreenMode=" + fullScreen);
        if (isInPlaybackState && fullScreen) {

            // With the default delay the hint appears after 15 seconds of continuous buffering,
            // unless it is removed first.
            handler.postDelayed(netCheckRunnable, netCheckDelay);
        }

    }

    /**
     * Leaving fullscreen cancels both pending hints. Entering fullscreen does not reschedule them,
     * so they come back only on the next buffer start.
     */
    @Override
    public void onScreenModeChanged2(ScreenMode mode) {
        fullScreen = mode == ScreenMode.FULLSCREEN;

        if (!fullScreen) {
            handler.removeCallbacks(lagToastRunnable);
            handler.removeCallbacks(netCheckRunnable);

        }
    }
}
