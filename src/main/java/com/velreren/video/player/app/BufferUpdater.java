/*
 * Runs two one-second polling loops on a Handler while the player is buffering: one reads the
 * player's buffer percentage, the other derives network speed from the device's total received
 * bytes, and both push values to the registered listeners. The loops start when a player is set by
 * onBufferStart and at least one listener exists, and stop on onBufferEnd, onStopping or any
 * listener removal. Buffering start also schedules a delayed lag toast, capped per playback and
 * skipped at lowest definition, when not playing or outside full screen, and, where the config
 * allows it for type 1 players, a delayed check-network toast. mPlayer is non-null only between
 * onBufferStart and onBufferEnd or onStopping, which is what every loop and check tests.
 */
package com.velreren.video.player.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.widget.Toast;

import com.velreren.video.R;
import com.velreren.video.player.QiyiVideoPlayer;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.VideoDefinition;
import com.velreren.video.player.player.IHybridPlayer;
import com.velreren.video.player.ui.OnScreenModeChangeListener;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.project.Project;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>播放过程中实时更新视频缓冲百分比、网速，相关检测</p>
 */
public class BufferUpdater implements IHybridPlayer.OnBufferChangedListener, IHybridPlayer.OnStateChangedListener,
        OnScreenModeChangeListener {
    /**
     * Message codes for the two loops; each loop keeps at most one pending message of its code.
     */
    private static final int UPDATE_BUFFER_PERCENT = 1;
    private static final int UPDATE_BUFFER_PERCENT_DELAY = 1000;// 更新缓存百分比间隔
    private static final int UPDATE_NET_SPEED = 2;
    private static final int UPDATE_NET_SPEED_DELAY = 1000; // 更新网速间隔
    /**
     * How long the check-network toast stays up, in milliseconds.
     */
    private static final int TOAST_CHECK_NET_DURATION = 8000;

    private static final int LAG_TOAST_WAIT_TIME = 10000; // 当发生lag之后，多少秒后显示toast
    private static final int CHECK_NET_DIAGNOSE_DELAY = 20000; // 20s
    /**
     * Reset to zero in onPrepared and onStopping, so a playback shows at most two lag toasts.
     */
    private static final int LAG_TOAST_LIMIT_PER_PLAYBACK = 2;

    /**
     * Counted when a lag toast is actually shown, not when it is scheduled.
     */
    private int mLagToastCount;

    /**
     * Static, so the traffic-stats probe runs once per process; sBufferSupport stays true until
     * init has run.
     */
    private static boolean sInited = false;
    private static boolean sBufferSupport = true;

    /**
     * Starts as full screen until onScreenModeChanged reports otherwise; both toast checks require
     * it, and a change only affects later checks, not toasts already queued.
     */
    private boolean mIsFullScreenMode = true;

    private Context mContext;
    private IHybridPlayer mPlayer;
    /**
     * Copy-on-write so listeners can be added or removed while a loop is iterating over them.
     */
    private List<OnBufferlistener> mListener = new CopyOnWriteArrayList<OnBufferlistener>();
    /**
     * Baseline of the last speed sample; reset when the loops start and after every sample.
     */
    private long mLastReceiveTime;
    private long mLastReceiveBytes;
    private static final String TAG = "BufferUpdater";

    public interface OnBufferlistener {
        public void updateBufferProgress(int percent);

        public void updateNetSpeed(long bytePerSecond);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "handleMessage(" + msg + ")");
            }
            switch (msg.what) {
            case UPDATE_BUFFER_PERCENT:
                if (mPlayer != null && !ListUtils.isEmpty(mListener)) {
                    updateBufferPercent();
                    sendBufferPercentMessage(UPDATE_BUFFER_PERCENT_DELAY);
                }
                break;
            case UPDATE_NET_SPEED:
                if (!ListUtils.isEmpty(mListener)) {
                    updateNetSpeed();
                    sendStatsMessage(UPDATE_NET_SPEED_DELAY);
                }
                break;
            }
        }
    };

    public BufferUpdater(Context context) {
        mContext = context;
    }

    private void init() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "init() sInited=" + sInited);
        }
        if (!sInited) {
            // 设备是否支持缓存统计
            final long received = TrafficStats.getUidRxBytes(Process.myUid());
            // TrafficStats returns -1 when per-uid counters are unsupported; that disables the
            // net-speed loop for the whole process.
            sBufferSupport = received != -1;
            sInited = true;
        }
    }

    private void updateBufferPercent() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "updateBufferPercent()");
        }
        // Callers check mPlayer is non-null before calling this.
        int percent = mPlayer.getBufferPercent();
        for (OnBufferlistener listener : mListener) {
            listener.updateBufferProgress(percent);
        }
    }

    private void updateNetSpeed() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "updateNetSpeed() begin. mLastReceiveTime=" + mLastReceiveTime + ", mLastReceiveBytes="
                    + mLastReceiveBytes);
        }
        long receive = TrafficStats.getTotalRxBytes();
        long current = System.currentTimeMillis();
        long duration = current - mLastReceiveTime;
        // Example: 2,500,000 bytes over 1250 ms gives 2,500,000 * 1000 / 1250 = 2,000,000 bytes
        // per second; a duration of zero or less sends nothing but still resets the baseline.
        if (duration > 0) {
            final long bytes = receive - mLastReceiveBytes;
            long bytePerSecond = bytes * 1000 / duration;
            for (OnBufferlistener listener : mListener) {
                listener.updateNetSpeed(bytePerSecond);
            }
        }
        mLastReceiveTime = current;
        mLastReceiveBytes = receive;
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "updateNetSpeed() end. mLastReceiveTime=" + mLastReceiveTime + ", mLastReceiveBytes="
                    + mLastReceiveBytes);
        }
    }

    private void sendStatsMessage(int duration) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "sendStatsMessage(" + duration + ")");
        }
        // obtainMessage only builds the message, so removeMessages drops older queued copies
        // without touching it, keeping one pending tick.
        final Message msg = mHandler.obtainMessage(UPDATE_NET_SPEED);
        mHandler.removeMessages(UPDATE_NET_SPEED);
        mHandler.sendMessageDelayed(msg, duration);
    }

    private void sendBufferPercentMessage(int delayMs) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "sendBufferPercentMessage(" + delayMs + ")");
        }
        final Message msg = mHandler.obtainMessage(UPDATE_BUFFER_PERCENT);
        mHandler.removeMessages(UPDATE_BUFFER_PERCENT);
        mHandler.sendMessageDelayed(msg, delayMs);
    }

    public void addListener(OnBufferlistener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "addListener(" + listener + ")");
        }
        // Duplicates are ignored, but every call still restarts the loops, resetting the speed
        // baseline and pushing an immediate buffer percentage.
        if (!mListener.contains(listener)) {
            mListener.add(listener);
        }
        startAutomatically();
    }

    public void removeListener(OnBufferlistener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "removeListener(" + listener + ")");
        }
        mListener.remove(listener);
        // Removing any listener stops both loops and drops pending toasts even if others remain;
        // they resume only on the next addListener or onBufferStart.
        stopAutomatically();
    }

    private void startAutomatically() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "startAutomatically() mPlayer=" + mPlayer + ", mListener=" + mListener);
        }
        if (mPlayer != null && !ListUtils.isEmpty(mListener)) {
            init();
            // Only the two loops restart; queued lag and net-check toasts stay.
            mHandler.removeMessages(UPDATE_NET_SPEED);
            mHandler.removeMessages(UPDATE_BUFFER_PERCENT);
            if (sBufferSupport) {
                // The baseline is taken right before the first delayed tick, so the first speed
                // covers about one second.
                mLastReceiveBytes = TrafficStats.getTotalRxBytes();
                mLastReceiveTime = System.currentTimeMillis();
                sendStatsMessage(UPDATE_NET_SPEED_DELAY);
            }
            // The buffer-percent loop runs only when isSupport(1) holds, the net-speed loop only
            // when the device keeps traffic stats.
            if (mPlayer.isSupport(1)) {
                // An immediate update so listeners do not wait a full second for the first
                // percentage.
                updateBufferPercent();
                sendBufferPercentMessage(UPDATE_BUFFER_PERCENT_DELAY);
            }
        }
    }

    private void stopAutomatically() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "stopAutomatically() mPlayer=" + mPlayer + ", mListener=" + mListener);
        }
        // 在停止之前更新一次当前的bytes
        if (sBufferSupport) {
            updateNetSpeed();
        }

        // Clears every pending message and runnable, including queued lag and check-network
        // toasts.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBufferStart(IHybridPlayer player) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onBufferStart(" + player + ")");
        }
        // mPlayer must be set first, because startAutomatically and both toast checks return early
        // without it.
        mPlayer = player;
        // 开始统计网速、buffer
        startAutomatically();

        // check the lag situation
        checkLagToast();

        // 检测是否启动网络诊断
        int type = player.getType();
        // Network diagnosis applies only when the config supports it and the player's getType() is
        // 1.
        final boolean checkNetDiagnose = Project.get().getConfig().isSupportNetDiagnose()
                && type == 1;

        LogUtils.d(TAG, "checkNetDiagnose configName= " + Project.get().getConfig().getClass().getName());
        LogUtils.d(TAG, "checkNetDiagnose isSupportNetDiagnose=" + checkNetDiagnose);

        if (checkNetDiagnose) {
            checkNetDiagnose();
        }
    }

    @Override
    public void onBufferEnd(IHybridPlayer player) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onBufferEnd(" + player + ")");
        }
        // With mPlayer cleared, a later addListener leaves the loops stopped until the next
        // buffering start.
        mPlayer = null;
        // 停止统计网速、buffer
        stopAutomatically();
        // Both toasts are cancelled here, so either appears only if buffering lasts longer than
        // its delay.
        mHandler.removeCallbacks(mLagToastRunnable);
        mHandler.removeCallbacks(mCheckNetToastRunnable);
    }

    private final Runnable mLagToastRunnable = new Runnable() {
        @Override
        public void run() {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mLagToastRunnable.run() mLagToastCount=" + mLagToastCount);
            }
            mLagToastCount++;
            // The text is passed through the config's checkMenuTip before display.
            String str = mContext.getResources().getString(R.string.player_toast_lag);
            str = Project.get().getConfig().checkMenuTip(str);
            ToastHelper.showToast(mContext, str, Toast.LENGTH_LONG);
        }
    };

    private final Runnable mCheckNetToastRunnable = new Runnable() {

        @Override
        public void run() {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "show check net toast");
            }
            String str = mContext.getResources().getString(R.string.player_toast_check_net);
            // Shown for a fixed 8000 ms and, unlike the lag toast, not counted or capped.
            ToastHelper.showTimedToast(mContext, str, TOAST_CHECK_NET_DURATION);
        }
    };

    @Override
    public void onPreparing(IHybridPlayer player) {
    }

    @Override
    public void onPrepared(IHybridPlayer player) {
        // A newly prepared playback gets a fresh toast allowance and loses any lag toast queued
        // from before.
        mLagToastCount = 0;
        mHandler.removeCallbacks(mLagToastRunnable);
    }

    @Override
    public void onAdStart(IHybridPlayer player, boolean isRealStart) {
    }

    @Override
    public void onAdEnd(IHybridPlayer player) {
    }

    @Override
    public void onStarted(IHybridPlayer player) {
    }

    @Override
    public void onPaused(IHybridPlayer player) {
    }

    @Override
    public void onCompleted(IHybridPlayer player) {
    }

    @Override
    public void onStopping(IHybridPlayer player) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onStopping");
        }
        mLagToastCount = 0;
        mPlayer = null;
        // stopAutomatically also clears the pending check-network toast along with everything
        // else.
        stopAutomatically();
        mHandler.removeCallbacks(mLagToastRunnable);
    }

    @Override
    public void onStopped(IHybridPlayer player) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onStopped");
        }
    }

    @Override
    public boolean onError(IHybridPlayer player, IVideo video, int errorType, JobError jobError) {
        // Returns false without acting on the error.
        return false;
    }

    private void checkLagToast() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "checklagToast: mLagToastCount=" + mLagToastCount + ", isFullScrenMode="
                    + mIsFullScreenMode + ", mPlayer=" + mPlayer);
        }

        // No video or a non-full-screen mode skips the lag toast entirely.
        if (mPlayer == null || mPlayer.getVideo() == null || !mIsFullScreenMode) {
            return;
        }

        IVideo video = mPlayer.getVideo();
        VideoDefinition defList = video.getDefinitionCapability();
        boolean isLowestdefinition = false;
        // Definitions are compared by reference with the lowest one; without a definition list the
        // video is treated as not at lowest.
        if (defList != null && video.getCurDefinition() == defList.getLowestDefinition()) {
            isLowestdefinition = true;
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "checkLagToast: is lowest definition=" + isLowestdefinition
                    + ", current lag toast count=" + mLagToastCount + ", is movie playing=" + mPlayer.isPlaying());
        }

        // Example: count 2 gives false even while playing; count 1 at a higher definition while
        // playing schedules a toast for 10 s later.
        boolean needToast = !isLowestdefinition && (mLagToastCount < LAG_TOAST_LIMIT_PER_PLAYBACK)
                && mPlayer.isPlaying();
        if (needToast) {
            mHandler.postDelayed(mLagToastRunnable, LAG_TOAST_WAIT_TIME);
        }
    }

    /**
     * <p>
     * 网络诊断，超过20s提示显示toast。
     * </p>
     */
    private void checkNetDiagnose() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, ">> checkNetDiagnose");
        }
        LogUtils.d(TAG, "mPlayer==null" + (mPlayer == null) + ", mPlayer.getVideo == null ?"
                + (mPlayer.getVideo() == null) + ", mIsFullScreenMode=" + mIsFullScreenMode);
        if (mPlayer == null || mPlayer.getVideo() == null || !mIsFullScreenMode) {
            return;
        }

        // Runs after 20 s unless onBufferEnd or onStopping cancels it first.
        mHandler.postDelayed(mCheckNetToastRunnable, CHECK_NET_DIAGNOSE_DELAY);
    }

    @Override
    public void onScreenModeChanged(QiyiVideoPlayer.ScreenMode mode) {
        // Any mode other than FULLSCREEN blocks both toast checks.
        mIsFullScreenMode = mode == QiyiVideoPlayer.ScreenMode.FULLSCREEN;
    }

}
