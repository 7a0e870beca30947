/*
 * Base player that keeps a numeric playback state, the current and next video, display and surface
 * settings and a set of optional listeners, and turns events raised by subclasses into listener
 * callbacks. Subclasses call the protected notify...2 methods. The state notices check
 * currentState and most of them update it before calling a listener. When the player was built
 * with useMainThread, most callbacks are posted to a Handler on the main Looper, and otherwise
 * they run on the caller's thread. Each posted Runnable reads its listener field again when it
 * runs, so a listener cleared in the meantime is skipped. targetState decides whether a prepared
 * notice is sent and whether a stop returns currentState to the idle value 1.
 */
package com.velreren.video.player.lib2.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.velreren.sdk.performance.GlobalPerformanceTracker;
import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IHybridProfile;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.VideoRatio;
import com.velreren.sdk.player.data.VipState;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.player.lib2.app.PingbackSenderProxy;
import com.velreren.video.player.lib2.utils.ApiTimesUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 功能：定义播放器回调，状态改变响应，及获取播放器信息的方法等
 * <p>
 */
public abstract class AbsHybridPlayer implements IHybridPlayer
{
    /**
     * 保管视频及码率切换信息
     */
    public static final class VideoHolder
    {
        /**
         * Assignment copies this reference, not the video object, so after copyFrom or the copy
         * constructor both holders point at the same video instance.
         */
        public IBasicVideo video; // 视频数据

        /**
         * -1 is the value used when no bit stream is recorded; both the initializer and clear()
         * set it.
         */
        public int fromBitStream = -1; // 播放码率
        /**
         * Same -1 convention as fromBitStream; the two are kept as a pair of from and to values
         * and are copied together.
         */
        public int toBitStream = -1; // 目标码率

        /**
         * Integer.MIN_VALUE is the unset marker, used by both the field initializer and clear(),
         * so zero and ordinary negative values remain usable as real ids.
         */
        public int vvId = Integer.MIN_VALUE;

        /**
         * A new holder has no video, both bit streams at -1 and the unset vvId, which are the same
         * values that clear() produces.
         */
        public VideoHolder()
        {
        }

        /**
         * Delegates to copyFrom, so holder must not be null; a null argument throws
         * NullPointerException before any field is set.
         */
        public VideoHolder(VideoHolder holder)
        {
            copyFrom(holder);
        }

        /**
         * Returns the holder to its initial values and drops its video reference, so a cleared
         * holder no longer keeps the previous video reachable through this field.
         */
        public final void clear()
        {
            this.video = null;
            this.fromBitStream = -1;
            this.toBitStream = -1;
            this.vvId = Integer.MIN_VALUE;
        }

        /**
         * Copies all four fields one by one, with the video shared by reference. A null holder
         * throws NullPointerException on the first read, leaving this holder unchanged.
         */
        public final void copyFrom(VideoHolder holder)
        {
            this.video = holder.video;
            this.fromBitStream = holder.fromBitStream;
            this.toBitStream = holder.toBitStream;
            this.vvId = holder.vvId;
        }

        @Override
        public final String toString()
        {
            // Falls back to the text NULL so an empty holder can still be logged without a null
            // check at the call site.
            String desc = (video != null) ? video.toStringBrief() : "NULL";
            // The identity hash in hex tells apart two holders that carry the same video, for
            // example videoHolder and nextVideoHolder after the same video is set on both.
            return "VideoHolder@" + Integer.toHexString(hashCode()) + "{video=" + desc
                    + ", from=" + fromBitStream + ", to=" + toBitStream + ", vvid=" + vvId + "}";
        }
    }

    /**
     * 当前状态
     */
    protected final AtomicInteger currentState = new AtomicInteger(1);

    /**
     * 目标状态
     */
    protected final AtomicInteger targetState = new AtomicInteger(1);

    /**
     * 主线程handler
     */
    private final Handler mainHandler;

    /**
     * 是否在主线程回调状态和信息
     */
    private final boolean useMainThread;

    /**
     * 视频holder
     */
    protected final VideoHolder videoHolder = new VideoHolder();

    /**
     * 下次播放视频holder
     */
    protected final VideoHolder nextVideoHolder = new VideoHolder();

    /**
     * OnStateChangedListener
     */
    private OnStateChangedListener onStateChangedListener;

    /**
     * OnSeekChangedListener
     */
    private OnSeekChangedListener onSeekChangedListener;

    /**
     * OnBufferChangedListener
     */
    private OnBufferChangedListener onBufferChangedListener;

    /**
     * OnVideoInfoUpdateListener
     */
    private OnVideoInfoUpdateListener onVideoInfoUpdateListener;

    /**
     * OnBitStreamChangedListener
     */
    private OnBitStreamChangedListener onBitStreamChangedListener;

    /**
     * OnInfoListener
     */
    private OnInfoListener onInfoListener;

    /**
     * OnCacheUpdateListener
     */
    private OnCacheUpdateListener onCacheUpdateListener;

    /**
     * OnVideoSizeChangedListener
     */
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    /**
     * OnSubtitleUpdateListener
     */
    private OnSubtitleUpdateListener onSubtitleUpdateListener;

    /**
     * OnPlayNextListener
     */
    private OnPlayNextListener onPlayNextListener;

    /**
     * 预处理通知接口
     */
    private OnPreprocessListener onPreprocessListener;

    /**
     * OnAdInfoListener
     */
    private OnAdInfoListener onAdInfoListener;
    /** VIP 状态变化监听器 */
    private OnVipStateChangedListener onVipStateChangedListener;

    /**
     * Ad loader
     */
    protected IAdFetcher adFetcher;

    /**
     * 配置
     */
    protected IHybridProfile profile;

    /**
     * Read here only by endStopPerfStep, which passes it to PingbackSenderProxy to obtain the
     * current event id; this class never assigns it.
     */
    protected IPlayerLibProfile playerLibProfile;

    /** 跳过广告 */
    protected boolean skipAd;

    /** 需要心跳 */
    protected boolean shouldHeartBeat;

    /** 跳过片头片尾 */
    protected boolean skipHeadAndTail;

    /**
     * 预处理回调
     */
    protected PreprocessCallback preprocessCallback;

    /**
     * This class never assigns it; its only read in this class is in isSurfaceDestroyed.
     */
    protected boolean surfaceDestroyed;

    /**
     * SurfaceHolder
     */
    protected SurfaceHolder surfaceHolder;

    /**
     * Surface
     */
    protected Surface surface;

    /**
     * 播放器的Display起始位置x
     */
    protected int displayX;

    /**
     * 播放器的Display起始位置y
     */
    protected int displayY;

    /**
     * 播放器的Display的宽度
     */
    protected int displayWidth;

    /**
     * 播放器的Display的高度
     */
    protected int displayHeight;

    /**
     * 视频的宽度
     */
    protected int videoWidth;

    /**
     * 视频的高度
     */
    protected int videoHeight;

    /**
     * 是否正在重试
     */
    protected boolean retrying;

    /**
     * 播放停止点
     */
    protected int stoppedPosition = -1;

    /**
     * 码率切换
     */
    protected boolean switchingBitStream;

    /**
     * 当前码率
     */
    protected int currentDefinition = -1;

    /**
     * 后处理回调
     */
    protected PostprocessCallback postprocessCallback;

    protected int lastPosition = -1;

    /** 通知相关ruannable */
    private Runnable onPreparingRunnable, onPreparedRunnable, onAdEndRunnable, onMiddleAdStartRunnable, onMiddleAdEndRunnable, onPausedRunnable,
            onCompletedRunnable, onStoppingRunnable, onStoppedRunnable;

    /**
     * Created once in the constructor, like the state runnables, and posted again on every buffer
     * start or end, so frequent buffering events do not allocate a new Runnable per event.
     */
    private Runnable onBufferStartRunnable, onBufferEndRunnable;

    /**
     * 开始准备视频一个
     */
    private OnStartPrepareMovieListener onStartPrepareMovieListener;

    /**
     * Shared by every main-thread post from notifyStartPrepareMovie2; it reads
     * onStartPrepareMovieListener when it runs, not when it is posted.
     */
    private Runnable onStartPrepareMovieRunnable;

    /** 视频载入开始监听器 */
    private OnVideoStartRenderingListener onVideoStartRenderingListener;

    /** 设置fixSize和resizeSurface */
    private OnSurfaceSizeChangedListener onSurfaceSizeChangedListener;

    /** Java层拿到信息 */
    private OnNativePlayerInfoReadyListener onNativePlayerInfoReadyListener;

    /**
     * Appends this instance's hash code in hex so log lines from several players can be told
     * apart. Field initializers run before the constructor body, so the tag is already set when
     * the runnables below are built.
     */
    private final String logTag = "Player/Lib/Player/AbsHybridPlayer@" + Integer.toHexString(hashCode());

    /**
     * 创建播放器
     *
     * @param useMainThread 回调是否在主线程
     */
    public AbsHybridPlayer(boolean useMainThread)
    {
        // Each callback that takes no per-call argument gets a single Runnable built here and
        // reused for every post. The matching notify method posts it only in main-thread mode;
        // otherwise it calls the listener itself and this Runnable is never run.
        onPreparingRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                if (LogUtils.mIsDebug)
                {
                    LogUtils.d(logTag,
                            "onPreparingRunnable.run() mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                                    + onStateChangedListener);
                }
                // The null check is repeated at run time because the listener can be replaced or
                // set to null between the post and the moment the main thread runs this.
                if (onStateChangedListener != null)
                {
                    onStateChangedListener.onPreparing(AbsHybridPlayer.this);
                }

            }
        };

        onPreparedRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                if (LogUtils.mIsDebug)
                {
                    LogUtils.d(logTag, "onPreparedRunnable.run() mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                            + onStateChangedListener);
                }
                if (onStateChangedListener != null)
                {
                    onStateChangedListener.onPrepared(AbsHybridPlayer.this);
                }

            }
        };

        // Posted by notifyStateAdStopped2, so the ad-stopped state reaches listeners as onAdEnd.
        onAdEndRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                if (LogUtils.mIsDebug)
                {
                    LogUtils.d(logTag,
                            "onAdEndRunnable.run() mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                                    + onStateChangedListener);
                }
                if (onStateChangedListener != null)
                {
                    // onAdEnd receives only the player; no ad details travel with it, and those go
                    // through notifyAdInfo2 instead.
                    onStateChangedListener.onAdEnd(AbsHybridPlayer.this);
                }

            }
        };

        // Posted by notifyStateMiddleAdStarted2 after it has stored state 10.
        onMiddleAdStartRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                if (LogUtils.mIsDebug)
                {
                    LogUtils.d(logTag, "onMiddleAdStartRunnable.run() mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                            + onStateChangedListener);
                }
                if (onStateChangedListener != null)
                {
                    onStateChangedListener.onMiddleAdStart(AbsHybridPlayer.this);
                }

            }
        };

        // Posted by notifyStateMiddleAdEnd2 after it has stored state 11 and moved targetState to
        // 6.
        onMiddleAdEndRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                if (LogUtils.mIsDebug)
                {
                    LogUtils.d(logTag,
                            "onMiddleAdEndRunnable.run() mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                                    + onStateChangedListener);
                }
                if (onStateChangedListener != null)
                {
                    onStateChangedListener.onMiddleAdEnd(AbsHybridPlayer.this);
                }
            }
        };

        onPausedRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                if (LogUtils.mIsDebug)
                {
                    LogUtils.d(logTag,
                            "onPausedRunnable.run() mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                                    + onStateChangedListener);
                }
                if (onStateChangedListener != null)
                {
                    onStateChangedListener.onPaused(AbsHybridPlayer.this);
                }

            }
        };

        onCompletedRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                if (LogUtils.mIsDebug)
                {
                    LogUtils.d(logTag,
                            "onCompletedRunnable.run() mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                                    + onStateChangedListener);
                }
                if (onStateChangedListener != null)
                {
                    onStateChangedListener.onCompleted(AbsHybridPlayer.this);
                }
            }
        };

        // Posted by notifyStateStopping2, which does not change currentState, so when this runs
        // the state still shows whatever it was before the stop began.
        onStoppingRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                if (LogUtils.mIsDebug)
                {
                    LogUtils.d(logTag,
                            "onStoppingRunnable.run() mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                                    + onStateChangedListener);
                }
                if (onStateChangedListener != null)
                {
                    onStateChangedListener.onStopping(AbsHybridPlayer.this);
                }
            }
        };

        // Posted by notifyStateStopped2; by the time it runs on the main thread, currentState may
        // already have been reset to 1 by that method.
        onStoppedRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                if (LogUtils.mIsDebug)
                {
                    LogUtils.d(logTag,
                            "onStoppedRunnable.run() mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                                    + onStateChangedListener);
                }
                if (onStateChangedListener != null)
                {
                    onStateChangedListener.onStopped(AbsHybridPlayer.this);
                }
            }
        };

        // Used by notifyBufferStart2; unlike the state runnables it reads onBufferChangedListener,
        // which has its own setter.
        onBufferStartRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                if (LogUtils.mIsDebug)
                {
                    LogUtils.d(logTag,
                            "onBufferStartRunnable.run() mCurrentState=" + currentState + ", mOnBufferChangeListener="
                                    + onBufferChangedListener);
                }
                if (onBufferChangedListener != null)
                {
                    onBufferChangedListener.onBufferStart(AbsHybridPlayer.this);
                }

            }
        };

        onBufferEndRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                if (LogUtils.mIsDebug)
                {
                    LogUtils.d(logTag,
                            "onBufferEndRunnable.run() mCurrentState=" + currentState + ", mOnBufferChangeListener="
                                    + onBufferChangedListener);
                }
                if (onBufferChangedListener != null)
                {
                    onBufferChangedListener.onBufferEnd(AbsHybridPlayer.this);
                }

            }
        };

        // Used by notifyStartPrepareMovie2; it reads onStartPrepareMovieListener at run time, so
        // clearing that listener after the post suppresses the callback.
        onStartPrepareMovieRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                if (LogUtils.mIsDebug)
                {
                    LogUtils.d(logTag,
                            "onStartPrepareMovieRunnable.run() mCurrentState=" + currentState + ", mOnStartPrepareMovieListener="
                                    + onStartPrepareMovieListener);
                }
                if (onStartPrepareMovieListener != null)
                {
                    onStartPrepareMovieListener.onStartPrepareMovie(AbsHybridPlayer.this);
                }
            }
        };

        // The flag is stored after the runnables are built. This does not affect them, because
        // they only read fields when they run.
        this.useMainThread = useMainThread;
        if (this.useMainThread)
        {
            // Runnables posted here run on the UI thread in the order they were posted, after the
            // notify method that posted them has already returned.
            mainHandler = new Handler(Looper.getMainLooper());
        }
        else
        {
            // A null handler makes canPostToMainThread return false, so every notify method then
            // calls its listener directly on the thread that raised the event.
            mainHandler = null;
        }
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "AbsHybridPlayer(" + this.useMainThread + ") mMainHandler=" + mainHandler);
        }
    }

    /**
     * 是否可以在主线程回调
     */
    private boolean canPostToMainThread()
    {
        // Every notify method that can post asks this first to choose between mainHandler.post and
        // a direct listener call; it is true only in main-thread mode.
        return useMainThread && mainHandler != null;
    }

    /*********************************************************************************************
     * 状态改变通知接口
     *********************************************************************************************/
    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setOnStateChangedListener(" + listener + ")");
        }
        // Replacing the listener also redirects callbacks that were posted but have not run yet,
        // because they read this field when they execute.
        onStateChangedListener = listener;
    }

    /**
     * 通知状态为准备中
     */
    protected final void notifyStatePreparing2()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyStatePreparing() mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                    + onStateChangedListener);
        }

        // 2 is the value this method stores, so a repeated preparing notice returns early and
        // listeners never get two onPreparing calls in a row.
        if (currentState.get() == 2)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.w(logTag, "notifyStatePreparing() why notify the same state???");
            }
            return;
        }

        // The state is stored before dispatch, so by the time a posted callback runs, currentState
        // may already hold a later value from a notice that arrived in between.
        currentState.set(2);

        if (onStateChangedListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(onPreparingRunnable);
            }
            else
            {
                onStateChangedListener.onPreparing(AbsHybridPlayer.this);
            }
        }
    }

    /**
     * 通知状态为准备完成
     */
    protected final void notifyStatePrepared2()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyStatePrepared() mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                    + onStateChangedListener);
        }

        // 3 is the value this method stores; a duplicate prepared notice is dropped before the
        // targetState check.
        if (currentState.get() == 3)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.w(logTag, "why notify the same state???");
            }
            return;
        }

        // 目标状态为空闲时不再通知准备完成
        if (targetState.get() == 1)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.w(logTag, "mTargetState is STATE_IDLE, cancel notifying prepared");
            }

            // currentState is left as it was, for example still 2 after notifyStatePreparing2, so
            // a later call can still report prepared once targetState is no longer 1.
            return;
        }
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "set current definition = " + currentDefinition);
        }
        currentState.set(3);

        if (onStateChangedListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(onPreparedRunnable);
            }
            else
            {
                onStateChangedListener.onPrepared(AbsHybridPlayer.this);
            }
        }
    }

    /**
     * 通知状态为开始广告
     *
     * @param isFetchingAd 播放器正在主动请求广告
     */
    protected final void notifyStateAdStarted2(boolean isFetchingAd)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyStateAdStarted(" + isFetchingAd + ") mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                    + onStateChangedListener);
        }

        // 4 is the ad-started value. A repeated call returns early even when isFetchingAd differs
        // from the earlier call, so the second flag is never delivered.
        if (currentState.get() == 4)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.w(logTag, "why notify the same state???");
            }
            return;
        }

        currentState.set(4);

        if (onStateChangedListener != null)
        {
            // The parameter is not final, so it is copied into a final local for the anonymous
            // Runnable. A new Runnable is built per post because the shared runnables cannot carry
            // a per-call flag.
            final boolean adStarted = isFetchingAd;
            if (canPostToMainThread())
            {
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (LogUtils.mIsDebug)
                        {
                            LogUtils.d(logTag, "onAdStartRunnable(" + adStarted + ") run. mCurrentState=" + currentState
                                    + ", mOnPlayerStateChangeListener=" + onStateChangedListener);
                        }
                        if (onStateChangedListener != null)
                        {
                            onStateChangedListener.onAdStart(AbsHybridPlayer.this, adStarted);
                        }
                    }
                });
            }
            else
            {
                onStateChangedListener.onAdStart(AbsHybridPlayer.this, adStarted);
            }
        }
    }

    /**
     * Stores 10 in currentState and reports onMiddleAdStart, through the shared runnable or
     * directly. A repeated call while the state is already 10 returns without a callback.
     */
    protected final void notifyStateMiddleAdStarted2()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyStateMiddleAdStarted() mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                    + onStateChangedListener);
        }

        if (currentState.get() == 10)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.w(logTag, "why notify the same state???");
            }
            return;
        }

        currentState.set(10);

        if (onStateChangedListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(onMiddleAdStartRunnable);
            }
            else
            {
                onStateChangedListener.onMiddleAdStart(AbsHybridPlayer.this);
            }
        }
    }

    /**
     * Stores 11 and also sets targetState to 6, the value notifyStateStarted2 stores. Because
     * notifyStatePrepared2 and notifyStateStopped2 compare targetState with 1, a prepared notice
     * is no longer suppressed after this, and a later stop does not reset currentState to 1.
     */
    protected final void notifyStateMiddleAdEnd2()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyStateMiddleAdEnd() mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                    + onStateChangedListener);
        }

        if (currentState.get() == 11)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.w(logTag, "why notify the same state???");
            }
            return;
        }

        currentState.set(11);
        targetState.set(6);

        if (onStateChangedListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(onMiddleAdEndRunnable);
            }
            else
            {
                onStateChangedListener.onMiddleAdEnd(AbsHybridPlayer.this);
            }
        }
    }

    /**
     * 通知状态为结束广告
     */
    protected final void notifyStateAdStopped2()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyStateAdStopped() mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                    + onStateChangedListener);
        }

        // 5 is the ad-stopped value. Listeners receive it as onAdEnd, either through
        // onAdEndRunnable or directly.
        if (currentState.get() == 5)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.w(logTag, "why notify the same state???");
            }
            return;
        }

        currentState.set(5);

        if (onStateChangedListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(onAdEndRunnable);
            }
            else
            {
                onStateChangedListener.onAdEnd(AbsHybridPlayer.this);
            }
        }
    }

    /**
     * 通知状态为开始
     */
    protected final void notifyStateStarted2(final boolean isFirstStart)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyStateStarted(isFirstStart:" + isFirstStart + ") mCurrentState=" + currentState
                    + ", mOnPlayerStateChangeListener=" + onStateChangedListener);
        }

        // 6 is the started value. A duplicate call is dropped together with its isFirstStart flag,
        // so a call with true while already in state 6 sends nothing.
        if (currentState.get() == 6)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.w(logTag, "why notify the same state???");
            }
            return;
        }

        currentState.set(6);

        // currentDefinition is refreshed from the current bit stream on each move to 6. For
        // example, a stream value of 4 stores 4. If the video or its bit stream is null the
        // previous value is kept, whereas setVideo would reset it to -1.
        if (videoHolder.video != null && videoHolder.video.getCurrentBitStream() != null)
        {
            currentDefinition = videoHolder.video.getCurrentBitStream().getValue();
        }
        if (onStateChangedListener != null)
        {
            if (canPostToMainThread())
            {
                // A new StartedRunnable per post carries isFirstStart, because the shared fixed
                // runnables cannot hold a per-call value.
                mainHandler.post(new StartedRunnable(isFirstStart));
            }
            else
            {
                onStateChangedListener.onStarted(AbsHybridPlayer.this, isFirstStart);
            }
        }
    }

    /**
     * Posted form of onStarted. The flag is fixed when the notify method builds it, while the
     * listener is read only when run() executes on the main thread.
     */
    private final class StartedRunnable implements Runnable
    {
        private boolean isFirstStart;

        public StartedRunnable(boolean isFirstStart)
        {
            this.isFirstStart = isFirstStart;
        }

        @Override
        public void run()
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.d(logTag,
                        "onStartedRunnable.run(), mIsFirstStart=" + isFirstStart + ", mCurrentState=" + currentState
                                + ", mOnPlayerStateChangeListener=" + onStateChangedListener);
            }
            if (onStateChangedListener != null)
            {
                onStateChangedListener.onStarted(AbsHybridPlayer.this, isFirstStart);
            }
        }
    }

    /**
     * 通知状态为暂停
     */
    protected final void notifyStatePaused2()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyStatePaused() mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                    + onStateChangedListener);
        }

        // 7 is the paused value; a repeated pause notice produces no second onPaused.
        if (currentState.get() == 7)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.w(logTag, "why notify the same state???");
            }
            return;
        }

        currentState.set(7);

        if (onStateChangedListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(onPausedRunnable);
            }
            else
            {
                onStateChangedListener.onPaused(AbsHybridPlayer.this);
            }
        }
    }

    /**
     * 通知状态为结束
     */
    protected final void notifyStateCompleted2()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyStateCompleted() mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                    + onStateChangedListener);
        }

        if (currentState.get() == 8)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.w(logTag, "why notify the same state???");
            }
            return;
        }

        // 8 is the completed value. The bit stream switch flag is cleared together with it, so
        // isSwitchingBitStream reports false after completion even if notifyBitStreamChanged2
        // never arrived.
        currentState.set(8);
        switchingBitStream = false;

        if (onStateChangedListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(onCompletedRunnable);
            }
            else
            {
                onStateChangedListener.onCompleted(AbsHybridPlayer.this);
            }
        }
    }

    /**
     * 通知状态为停止中
     */
    protected final void notifyStateStopping2()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyStateStopping() mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                    + onStateChangedListener);
        }

        // 已释放、出错或空闲时不通知
        final int oldState = currentState.get();
        // 9 is what notifyStateReleased2 stores, 0 is what notifyStateError2 stores for the
        // current video, and 1 is the starting value of both state fields.
        if (oldState == 9 || oldState == 0 || oldState == 1)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.w(logTag, "notifyStateStopping() currentState=" + oldState + ", ignore notify!");
            }
            return;
        }

        // A stopping notice never changes currentState. The previous state stays in place until
        // notifyStateStopped2 or another notice replaces it.
        if (onStateChangedListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(onStoppingRunnable);
            }
            else
            {
                onStateChangedListener.onStopping(AbsHybridPlayer.this);
            }
        }
    }

    /**
     * 通知状态为停止
     */
    protected final void notifyStateStopped2()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyStateStopped() mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                    + onStateChangedListener);
        }

        // 已释放、出错或空闲时不通知
        final int oldState = currentState.get();
        if (oldState == 9 || oldState == 0 || oldState == 1)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.w(logTag, "notifyStateStopped() currentState=" + oldState + ", ignore notify!");
            }
            return;
        }

        if (onStateChangedListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(onStoppedRunnable);
            }
            else
            {
                onStateChangedListener.onStopped(AbsHybridPlayer.this);
            }
        }

        // Only when the target is idle (1) does a stop move currentState back to 1. Otherwise the
        // pre-stop value stays, for example 6 after notifyStateMiddleAdEnd2 set targetState to 6.
        // Because this runs after dispatch, a direct onStopped call still sees the old state.
        if (targetState.get() == 1)
        {
            currentState.set(1);
        }
    }

    /**
     * 通知状态为释放
     */
    protected final void notifyStateReleased2()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyStateReleased() mCurrentState=" + currentState);
        }

        final int oldState = currentState.get();
        // Release calls no listener and only stores 9. Because 0 is skipped as well, a player that
        // reached the error value stays at 0 after release instead of moving to 9.
        if (oldState == 0 || oldState == 9)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.w(logTag, "notifyStateReleased() currentState=" + oldState + ", ignore notify!");
            }
            return;
        }

        currentState.set(9);
    }

    /**
     * 停止播放时埋点
     */
    protected final void endStopPerfStep()
    {
        // The event id comes from PingbackSenderProxy using playerLibProfile, and the step named
        // stop is then closed on the shared GlobalPerformanceTracker instance for that id. No
        // state or listener is involved.
        final String currentEventId = PingbackSenderProxy.getCurrentEventId2(playerLibProfile);
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "[PERF-LOADING]stop");
        }
        GlobalPerformanceTracker.instance().recordPerformanceStepEnd(currentEventId, "stop");
    }

    /**
     * 通知状态为错误
     *
     * @return 是否处理了错误
     */
    protected final boolean notifyStateError2(final IBasicVideo video, final IPlayerError error)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyStateError(" + error + ") mCurrentState=" + currentState + ", mOnPlayerStateChangeListener="
                    + onStateChangedListener);
        }

        // This is a reference comparison: only an error for the same object as the current video
        // moves the state to 0. Errors for any other video are still reported but leave
        // currentState unchanged.
        if (video == videoHolder.video)
        {
            currentState.set(0);
        }

        if (onStateChangedListener != null)
        {
            if (canPostToMainThread())
            {
                // The error and the video are captured in a new Runnable, so the listener receives
                // the values from the time of the notice even if the current video changes before
                // the post runs.
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (LogUtils.mIsDebug)
                        {
                            LogUtils.d(logTag, "notifyStateError(" + error + ") run. mCurrentState=" + currentState
                                    + ", mOnPlayerStateChangeListener=" + onStateChangedListener);
                        }
                        if (onStateChangedListener != null)
                        {
                            onStateChangedListener.onError(AbsHybridPlayer.this, video, error);
                        }
                    }
                });
                // In main-thread mode the listener's boolean answer is not available yet, so true
                // is returned once the callback is queued. Only the direct branch returns the
                // listener's own answer, and false means no listener was set.
                return true;
            }
            else
            {
                return onStateChangedListener.onError(AbsHybridPlayer.this, video, error);
            }
        }
        return false;
    }

    /*********************************************************************************************
     * OnSeekChangedListener
     *********************************************************************************************/
    @Override
    public void setOnSeekChangedListener(OnSeekChangedListener listener)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setOnSeekChangedListener(" + listener + ")");
        }
        onSeekChangedListener = listener;
    }

    /**
     * 通知Seek开始
     *
     * @param position seek到的开始位置
     */
    protected final void notifySeekStart2(final int position)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifySeekStart(" + position + ") mCurrentState=" + currentState + ", mOnSeekChangeListener="
                    + onSeekChangedListener);
        }

        // Seek notices do not read or change currentState; they only forward the position, carried
        // by a new Runnable per post because it differs on each call.
        if (onSeekChangedListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (LogUtils.mIsDebug)
                        {
                            LogUtils.d(logTag, "notifySeekStart(" + position + ") run. mCurrentState=" + currentState + ", mOnSeekChangeListener="
                                    + onSeekChangedListener);
                        }
                        if (onSeekChangedListener != null)
                        {
                            onSeekChangedListener.onSeekStart(AbsHybridPlayer.this, position);
                        }
                    }
                });
            }
            else
            {
                onSeekChangedListener.onSeekStart(AbsHybridPlayer.this, position);
            }
        }
    }

    /**
     * 通知Seek结束
     *
     * @param position seek到的结束位置
     */
    protected final void notifySeekEnd2(final int position)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifySeekEnd(" + position + ") mCurrentState=" + currentState + ", mOnSeekChangeListener="
                    + onSeekChangedListener);
        }

        // Same pattern as notifySeekStart2. Start and end are separate posts, so in main-thread
        // mode they reach the listener in the order the two methods were called.
        if (onSeekChangedListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (LogUtils.mIsDebug)
                        {
                            LogUtils.d(logTag, "notifySeekEnd(" + position + ") run. mCurrentState=" + currentState + ", mOnSeekChangeListener="
                                    + onSeekChangedListener);
                        }
                        if (onSeekChangedListener != null)
                        {
                            onSeekChangedListener.onSeekEnd(AbsHybridPlayer.this, position);
                        }
                    }
                });
            }
            else
            {
                onSeekChangedListener.onSeekEnd(AbsHybridPlayer.this, position);
            }
        }
    }

    /*********************************************************************************************
     * OnBufferChangedListener
     *********************************************************************************************/
    @Override
    public void setOnBufferChangedListener(OnBufferChangedListener listener)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setOnBufferChangedListener(" + listener + ")");
        }
        onBufferChangedListener = listener;
    }

    /**
     * 通知Buffer开始
     */
    protected final void notifyBufferStart2()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyBufferStart() mCurrentState=" + currentState + ", mOnBufferChangeListener=" + onBufferChangedListener);
        }

        // Buffer notices have no duplicate check and no state change: each call produces exactly
        // one callback, through the shared onBufferStartRunnable when posting.
        if (onBufferChangedListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(onBufferStartRunnable);
            }
            else
            {
                onBufferChangedListener.onBufferStart(AbsHybridPlayer.this);
            }
        }
    }

    /**
     * 通知Buffer结束
     */
    protected final void notifyBufferEnd2()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyBufferEnd() mCurrentState=" + currentState + ", mOnBufferChangeListener=" + onBufferChangedListener);
        }

        // Paired with notifyBufferStart2 through the same listener; nothing here checks that a
        // start came first.
        if (onBufferChangedListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(onBufferEndRunnable);
            }
            else
            {
                onBufferChangedListener.onBufferEnd(AbsHybridPlayer.this);
            }
        }
    }

    /*********************************************************************************************
     * OnBitstreamChangedListener
     *********************************************************************************************/
    @Override
    public void setOnBitStreamChangedListener(OnBitStreamChangedListener listener)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setOnBitStreamChangedListener(" + listener + ")");
        }
        onBitStreamChangedListener = listener;
    }

    /**
     * 通知码率变化中
     */
    protected final void notifyBitStreamChanging2(final int from, final int to)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyBitStreamChanging(" + from + ", " + to + ")" + " mOnBitSteamChangeListener=" + onBitStreamChangedListener);
        }

        // Set before dispatch, so isSwitchingBitStream already returns true while
        // OnBitStreamChanging runs, whether it is called directly or posted.
        switchingBitStream = true;
        if (onBitStreamChangedListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (LogUtils.mIsDebug)
                        {
                            LogUtils.d(logTag, "notifyBitStreamChanging(" + from + ", " + to + ")" + " run. mOnBitSteamChangeListener="
                                    + onBitStreamChangedListener);
                        }

                        if (onBitStreamChangedListener != null)
                        {
                            onBitStreamChangedListener.OnBitStreamChanging(AbsHybridPlayer.this, from, to);
                        }
                    }
                });
            }
            else
            {
                onBitStreamChangedListener.OnBitStreamChanging(AbsHybridPlayer.this, from, to);
            }
        }
    }

    /**
     * 通知码率变化结束(后一码率)
     *
     * @param bitrate 变化后的码率
     */
    protected final void notifyBitStreamChanged2(final int bitrate)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyBitStreamChanged(" + bitrate + ")" + " mOnBitSteamChangeListener=" + onBitStreamChangedListener);
        }

        // Cleared before dispatch. notifyStateCompleted2 also clears the flag, and
        // setIsSwitchingBitStream can set it either way from outside.
        switchingBitStream = false;

        if (onBitStreamChangedListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (LogUtils.mIsDebug)
                        {
                            LogUtils.d(logTag, "notifyBitStreamChanged(" + bitrate + ") run" + " mOnBitSteamChangeListener="
                                    + onBitStreamChangedListener);
                        }
                        if (onBitStreamChangedListener != null)
                        {
                            onBitStreamChangedListener.OnBitStreamChanged(AbsHybridPlayer.this, bitrate);
                        }
                    }
                });
            }
            else
            {
                onBitStreamChangedListener.OnBitStreamChanged(AbsHybridPlayer.this, bitrate);
            }
        }
    }

    /*********************************************************************************************
     * OnInfoListener
     *********************************************************************************************/
    @Override
    public void setOnInfoListener(OnInfoListener listener)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setOnInfoListener(" + listener + ")");
        }
        onInfoListener = listener;
    }

    /**
     * 通知信息
     *
     * @param what  信息类型
     * @param extra 附加信息
     */
    protected final boolean notifyInfo2(final int what, final int extra)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyInfo(" + what + ", " + extra + ") mOnInfoListener=" + onInfoListener);
        }

        // Info notices carry two ints whose meaning is defined by the caller and listener; nothing
        // here checks them or touches the state.
        if (onInfoListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (LogUtils.mIsDebug)
                        {
                            LogUtils.d(logTag, "notifyInfo(" + what + ", " + extra + ") run. mCurrentState=" + currentState + ", mOnInfoListener="
                                    + onInfoListener);
                        }
                        if (onInfoListener != null)
                        {
                            onInfoListener.onInfo(AbsHybridPlayer.this, what, extra);
                        }
                    }
                });
                // Same return rule as notifyStateError2: in main-thread mode the result is true as
                // soon as the Runnable is queued, whatever onInfo later returns.
                return true;
            }
            else
            {
                return onInfoListener.onInfo(AbsHybridPlayer.this, what, extra);
            }
        }
        return false;
    }

    /*********************************************************************************************
     * OnCacheUpdateListener
     *********************************************************************************************/
    @Override
    public void setOnCacheUpdateListener(OnCacheUpdateListener listener)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setOnCacheUpdateListener(" + listener + ")");
        }
        onCacheUpdateListener = listener;
    }

    /**
     * 通知缓存数据变化
     *
     * @param percent 缓存进度
     */
    protected final void notifyCacheUpdate2(final int percent)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyCacheUpdate(" + percent + ") mOnCacheChangeListener=" + onCacheUpdateListener);
        }

        // The percent value is forwarded unchanged; there is no range check and no duplicate
        // suppression, so two equal values give two callbacks.
        if (onCacheUpdateListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (LogUtils.mIsDebug)
                        {
                            LogUtils.d(logTag, "notifyCacheUpdate(" + percent + ") run." + " mOnCacheChangeListener=" + onCacheUpdateListener);
                        }
                        if (onCacheUpdateListener != null)
                        {
                            onCacheUpdateListener.onCacheUpdate(AbsHybridPlayer.this, percent);
                        }
                    }
                });
            }
            else
            {
                onCacheUpdateListener.onCacheUpdate(AbsHybridPlayer.this, percent);
            }
        }
    }

    /*********************************************************************************************
     * OnVideoSizeChangedListener
     *********************************************************************************************/
    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setOnVideoSizeChangedListener(" + listener + ")");
        }
        onVideoSizeChangedListener = listener;
    }

    /**
     * 通知视频宽度和高度变化
     *
     * @param width  宽度
     * @param height 高度
     */
    protected final void notifyVideoSizeChanged2(final int width, final int height)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyVideoSizeChanged(" + width + ", " + height + ") mSizeChangeListener=" + onVideoSizeChangedListener);
        }

        // The size is stored even when no listener is set. For example, 1280 and 720 are kept in
        // videoWidth and videoHeight before onVideoSizeChanged(this, 1280, 720) is sent or posted.
        videoWidth = width;
        videoHeight = height;

        if (onVideoSizeChangedListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (LogUtils.mIsDebug)
                        {
                            LogUtils.d(logTag, "notifyVideoSizeChanged(" + width + ", " + height + ") run. mSizeChangeListener="
                                    + onVideoSizeChangedListener);
                        }
                        if (onVideoSizeChangedListener != null)
                        {
                            onVideoSizeChangedListener.onVideoSizeChanged(AbsHybridPlayer.this, width, height);
                        }
                    }
                });
            }
            else
            {
                onVideoSizeChangedListener.onVideoSizeChanged(AbsHybridPlayer.this, width, height);

            }
        }
    }

    /*********************************************************************************************
     * OnSubtitleListener
     *********************************************************************************************/
    @Override
    public void setOnSubtitleUpdateListener(OnSubtitleUpdateListener listener)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setOnSubtitleUpdateListener(" + listener + ")");
        }
        onSubtitleUpdateListener = listener;
    }

    /**
     * 通知字幕已更新
     *
     * @param subtitle 更新后的字幕
     */
    protected final void notifySubtitleUpdate2(final String subtitle)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifySubtitleUpdate(" + subtitle + ") mSubtitleListener=" + onSubtitleUpdateListener);
        }

        // The subtitle text is passed through unchanged, and it is captured in a new Runnable per
        // post.
        if (onSubtitleUpdateListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (LogUtils.mIsDebug)
                        {
                            LogUtils.d(logTag, "notifySubtitleUpdate(" + subtitle + ") run. mSubtitleListener=" + onSubtitleUpdateListener);
                        }
                        if (onSubtitleUpdateListener != null)
                        {
                            onSubtitleUpdateListener.onSubtitleUpdate(AbsHybridPlayer.this, subtitle);
                        }
                    }
                });
            }
            else
            {
                onSubtitleUpdateListener.onSubtitleUpdate(AbsHybridPlayer.this, subtitle);
            }
        }
    }

    @Override
    public void setOnPlayNextListener(OnPlayNextListener listener)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setOnPlayNextListener(" + listener + ")");
        }
        onPlayNextListener = listener;
    }

    protected final void notifyPlayNext2(final IBasicVideo video)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyPlayNext(" + video + ") mPlayNextListener=" + onPlayNextListener);
        }

        // stoppedPosition goes back to -1 before the next video is reported, so getStoppedPosition
        // no longer returns a position stored earlier.
        stoppedPosition = -1;
        if (onPlayNextListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (LogUtils.mIsDebug)
                        {
                            LogUtils.d(logTag, "notifyPlayNext(" + video + ") run. mPlayNextListener=" + onPlayNextListener);
                        }
                        if (onPlayNextListener != null)
                        {
                            onPlayNextListener.onPlayNext(AbsHybridPlayer.this, video);
                        }
                    }
                });
            }
            else
            {
                onPlayNextListener.onPlayNext(AbsHybridPlayer.this, video);
            }
        }
    }

    /*********************************************************************************************
     * OnPreprocessListener
     *********************************************************************************************/
    /**
     * 设置预处理回调接口
     *
     * @param onPreprocessListener 预处理回调接口
     */
    @Override
    public void setOnPreprocessListener(OnPreprocessListener onPreprocessListener)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setOnPreprocessListener(" + onPreprocessListener + ")");
        }

        this.onPreprocessListener = onPreprocessListener;
    }

    protected final void notifyPreprocessBegin2(final IBasicVideo video)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyPreprocessBegin(" + video + "): listener=" + onPreprocessListener);
        }

        // Preprocess notices change no state; begin and end share one listener and are dispatched
        // the same way as the other notices.
        if (onPreprocessListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (LogUtils.mIsDebug)
                        {
                            LogUtils.d(logTag, "notifyPreprocessBegin.run. listener=" + onPreprocessListener);
                        }
                        if (onPreprocessListener != null)
                        {
                            onPreprocessListener.onPreprocessBegin(AbsHybridPlayer.this, video);
                        }
                    }
                });
            }
            else
            {
                onPreprocessListener.onPreprocessBegin(AbsHybridPlayer.this, video);
            }
        }
    }

    protected final void notifyPreprocessEnd2(final IBasicVideo video, final JobError jobError)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyPreprocessEnd(" + video + ", joberror=" + jobError + "): listener=" + onPreprocessListener);
        }

        // jobError is forwarded exactly as received, with no interpretation here, for the listener
        // to inspect.
        if (onPreprocessListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (LogUtils.mIsDebug)
                        {
                            LogUtils.d(logTag, "notifyPreprocessEnd.run. listener=" + onPreprocessListener);
                        }
                        if (onPreprocessListener != null)
                        {
                            onPreprocessListener.onPreprocessEnd(AbsHybridPlayer.this, video, jobError);
                        }
                    }
                });
            }
            else
            {
                onPreprocessListener.onPreprocessEnd(AbsHybridPlayer.this, video, jobError);
            }
        }
    }

    protected final void notifySetFixedSize2(final int width, final int height)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifySetFixedSize(" + width + "/" + height + ")");
        }

        // Unlike most notify methods this never posts: onSetFixedSize runs on the caller's thread
        // even when useMainThread is true.
        if (onSurfaceSizeChangedListener != null)
        {
            onSurfaceSizeChangedListener.onSetFixedSize(width, height);
        }
    }

    protected final void notifyResetSurface2()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyResetSurface()");
        }

        // Also called synchronously on the caller's thread, through the same
        // onSurfaceSizeChangedListener as notifySetFixedSize2.
        if (onSurfaceSizeChangedListener != null)
        {
            onSurfaceSizeChangedListener.onResetSurface();
        }
    }

    /*********************************************************************************************
     * OnAdInfoListener
     *********************************************************************************************/
    @Override
    public void setOnAdInfoListener(OnAdInfoListener listener)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setOnAdInfoListener(" + listener + ")");
        }
        onAdInfoListener = listener;
    }

    /**
     * 通知广告详细信息
     *
     * @param what  定义类型
     * @param extra 相关信息
     */
    protected final void notifyAdInfo2(final int what, final Object extra)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyAdInfo(what=" + what + ", extra=" + extra + ")");
        }

        // what and extra are passed through untouched. extra is an untyped Object, so the listener
        // must know which type goes with each what.
        if (onAdInfoListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (LogUtils.mIsDebug)
                        {
                            LogUtils.d(logTag, "notifyAdInfo.run. listener=" + onAdInfoListener);
                        }
                        if (onAdInfoListener != null)
                        {
                            onAdInfoListener.onAdInfo(AbsHybridPlayer.this, what, extra);
                        }
                    }
                });
            }
            else
            {
                onAdInfoListener.onAdInfo(AbsHybridPlayer.this, what, extra);
            }
        }
    }

    /*********************************************************************************************
     * OnVipStateChangedListener
     *********************************************************************************************/
    @Override
    public void setOnVipStateChangedListener(OnVipStateChangedListener listener)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setOnVipStateChangedListener(" + listener + ")");
        }
        onVipStateChangedListener = listener;
    }

    /**
     * 通知VIP状态改变
     *
     * @param state VIP状态
     */
    protected final void notifyVipStateChanged2(VipState state)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyVipStateChanged(" + state + ")");
        }

        // Called directly on the caller's thread, with no posting in main-thread mode and no
        // duplicate check against the previous state.
        if (onVipStateChangedListener != null)
        {
            onVipStateChangedListener.onVipStateChanged(state);
        }
    }

    /*********************************************************************************************
     * IAdFetcher
     *********************************************************************************************/
    @Override
    public void setAdFetcher(IAdFetcher fetcher)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setAdFetcher(" + fetcher + ")");
        }
        // The fetcher is only stored here, for subclasses to use; no request is made at this
        // point.
        adFetcher = fetcher;
    }

    /*********************************************************************************************
     * 广告请求
     *********************************************************************************************/
    @Override
    public void fetchCornerAd(int checkupMin, int checkupMax)
    {
    }

    /**
     * Default body is empty, like fetchCornerAd and fetchPauseAd; subclasses can override these
     * because they are not final.
     */
    @Override
    public void fetchCommonOverlayAd(int tvid, int position)
    {
    }

    @Override
    public void fetchPauseAd()
    {
    }

    /*********************************************************************************************
     * 播放参数设置
     *********************************************************************************************/
    @Override
    public void setProfile(IHybridProfile profile)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setProfile(" + profile + ")");
        }
        this.profile = profile;
    }

    /**
     * Setters in this section only store a value into a protected field for subclasses to read;
     * they do no checking and trigger no callback.
     */
    @Override
    public void setSkipAd(boolean skipAd)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setSkipAd(" + skipAd + ")");
        }
        this.skipAd = skipAd;
    }

    @Override
    public void setShouldHeartBeat(boolean shouldHeartBeat)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setShouldHeartBeat(" + shouldHeartBeat + ")");
        }
        this.shouldHeartBeat = shouldHeartBeat;
    }

    @Override
    public void setSkipHeadAndTail(boolean skipHeadAndTail)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setSkipHeadAndTail(" + skipHeadAndTail + ")");
        }
        this.skipHeadAndTail = skipHeadAndTail;
    }

    @Override
    public void setPreprocessCallback(PreprocessCallback callback)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setPreprocessCallback(" + callback + ")");
        }
        preprocessCallback = callback;
    }

    /*********************************************************************************************
     * 显示及视频设置
     *********************************************************************************************/
    @Override
    public void setDisplay(SurfaceHolder surfaceHolder)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setDisplay(" + surfaceHolder + ")");
        }
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public void setSurface(Surface surface)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setDisplay(" + surface + ")");
        }
        this.surface = surface;
    }

    @Override
    public void setDisplayRect(int[] location, int[] size)
    {
        // Only indexes 0 and 1 of each array are read. For example, {100, 50} and {1280, 720} give
        // a 1280 by 720 area starting at 100, 50. A null or short size array throws after displayX
        // and displayY are already updated.
        displayX = location[0];
        displayY = location[1];

        displayWidth = size[0];
        displayHeight = size[1];

        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setDisplayRect(" + displayX + ", " + displayY + ", " + displayWidth + ", " + displayHeight + ")");
        }
    }

    @Override
    public void setVideo(IBasicVideo video)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setVideo(" + describeVideo(video) + ")");
        }

        // Only the video reference in videoHolder is replaced; fromBitStream, toBitStream and vvId
        // keep their values. currentDefinition follows the new video's current bit stream, or
        // becomes -1 for a null video or one without a bit stream.
        videoHolder.video = video;

        if (video != null && video.getCurrentBitStream() != null)
        {
            currentDefinition = video.getCurrentBitStream().getValue();
        }
        else
        {
            currentDefinition = -1;
        }
    }

    @Override
    public void setNextVideo(IBasicVideo video)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setNextVideo(" + describeVideo(video) + ")");
        }

        // Unlike setVideo, this leaves currentDefinition alone and replaces only the video in
        // nextVideoHolder.
        nextVideoHolder.video = video;
    }

    /**
     * Same null-safe short form that VideoHolder.toString uses, so the setter logs match the
     * holder logs.
     */
    private static String describeVideo(IBasicVideo video)
    {
        return (video != null) ? video.toStringBrief() : "NULL";
    }

    /*********************************************************************************************
     * 播放信息获取
     *********************************************************************************************/
    @Override
    public IBasicVideo getVideo()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "getVideo() return " + videoHolder);
        }
        // The debug log prints the whole holder, including bit streams and vvId, but only the
        // video reference is returned.
        return videoHolder.video;
    }

    @Override
    public IBasicVideo getNextVideo()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "getNextVideo() return " + nextVideoHolder);
        }

        return nextVideoHolder.video;
    }

    @Override
    public int getStoppedPosition()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "getStoppedPosition() return " + stoppedPosition);
        }
        // Starts at -1 and goes back to -1 whenever notifyPlayNext2 runs.
        return stoppedPosition;
    }

    @Override
    public boolean isSwitchingBitStream()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "isSwitchingBitStream() return " + switchingBitStream);
        }

        // True from notifyBitStreamChanging2 until the next notifyBitStreamChanged2 or
        // notifyStateCompleted2, unless setIsSwitchingBitStream overrides it.
        return switchingBitStream;
    }

    @Override
    public boolean isSurfaceDestroyed()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "isSurfaceDestroyed() return " + !surfaceDestroyed);
        }

        return !surfaceDestroyed;
    }

    @Override
    public void setOnSurfaceSizeChangedListener(OnSurfaceSizeChangedListener onSurfaceSizeChangedListener)
    {
        // This listener is called synchronously by notifySetFixedSize2 and notifyResetSurface2,
        // never through the main-thread handler.
        this.onSurfaceSizeChangedListener = onSurfaceSizeChangedListener;
    }

    @Override
    public void setOnStartPrepareMovieListener(OnStartPrepareMovieListener onStartPrepareMovieListener)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setOnStartPrepareMovieListener(" + onStartPrepareMovieListener + ")");
        }
        this.onStartPrepareMovieListener = onStartPrepareMovieListener;
    }

    /**
     * 播放器开始准备一个新视频<br>
     * 注意和{@link #notifyStateStarted2(boolean)}区分，是两个概念
     */
    protected final void notifyStartPrepareMovie2()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyStartPrepareMovie(), mCurrentState=" + currentState + ", mOnStartPrepareMovieListener=" + onStartPrepareMovieListener);
        }
        // This notice changes no state; in main-thread mode it posts the shared
        // onStartPrepareMovieRunnable.
        if (onStartPrepareMovieListener != null)
        {
            if (canPostToMainThread())
            {
                mainHandler.post(onStartPrepareMovieRunnable);
            }
            else
            {
                onStartPrepareMovieListener.onStartPrepareMovie(AbsHybridPlayer.this);
            }
        }
    }

    @Override
    public void setOnVideoStartRenderingListener(OnVideoStartRenderingListener onVideoStartRenderingListener)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setOnVideoStartRenderingListener(" + onVideoStartRenderingListener + ")");
        }
        this.onVideoStartRenderingListener = onVideoStartRenderingListener;
    }

    @Override
    public void setOnNativePlayerInfoReadyListener(OnNativePlayerInfoReadyListener listener)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "OnNativePlayerInfoReadyListener(" + listener + ")");
        }
        // Read by HeaderTailerInfoRunnable and BitStreamInfoRunnable at the time they run.
        this.onNativePlayerInfoReadyListener = listener;
    }

    /**
     * 播放器第一次刷新出画，即第一次视频开始render<br>
     * 界面如果有loading界面，可以隐藏掉
     */
    protected final void notifyVideoStartRendering2()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyVideoStartRendering(), mCurrentState=" + currentState + ", mOnVideoStartRenderingListener="
                    + onVideoStartRenderingListener);
        }
        // Always a direct call. In main-thread mode, callbacks posted earlier may still be queued,
        // so onVideoStartRendering can reach listeners before them, for example before an
        // onStarted that was posted but not yet run.
        if (onVideoStartRenderingListener != null)
        {
            onVideoStartRenderingListener.onVideoStartRendering(AbsHybridPlayer.this);
        }
    }

    /**
     * 更新码率信息列表
     *
     * @param bitStreams   码率列表
     * @param currentStream 当前码率
     */
    protected final void notifyBitStreamInfo(List<BitStream> bitStreams, BitStream currentStream)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyBitStreamInfo");
        }

        Runnable runnable = new BitStreamInfoRunnable(bitStreams, currentStream);
        // This notice posts only when main-thread mode is on and the caller is off the UI thread.
        // A UI-thread caller gets the callback before this method returns, unlike the state
        // notices, which post even from the UI thread.
        if (!ThreadUtils.isUIThread() && this.canPostToMainThread())
        {
            mainHandler.post(runnable);
        }
        else
        {
            // Outside main-thread mode this also runs on the caller's thread. The list is handed
            // over by reference, so changes made to it before a posted run are visible to the
            // listener.
            runnable.run();
        }
    }

    /**
     * 开始结束不播信息通知
     *
     * @param headerLength 开始不播
     * @param tailerLength 结束不播
     */
    protected final void notifyHeaderTailerInfoReady(int headerLength, int tailerLength)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyHeaderTailerInfoReady");
        }

        Runnable runnable = new HeaderTailerInfoRunnable(headerLength, tailerLength);
        // Same UI-thread check as notifyBitStreamInfo. Both lengths are plain ints captured in the
        // Runnable, so later changes by the caller cannot affect them.
        if (!ThreadUtils.isUIThread() && this.canPostToMainThread())
        {
            mainHandler.post(runnable);
        }
        else
        {
            runnable.run();
        }
    }

    /**
     * 预览信息通知
     *
     * @param isPreview      是否为预览视频
     * @param previewDuration 预览视频时长
     */
    protected final void notifyPreviewInfoReady(boolean isPreview, int previewDuration)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyPreviewInfoReady");
        }

        // A new map is built for each call, with the two values stored under keys 101 and 102 as a
        // Boolean and an Integer and sent as info type 1 through notifyVideoInfoUpdate2.
        HashMap<Integer, Object> previewMap = new HashMap<Integer, Object>();
        previewMap.put(101, isPreview);
        previewMap.put(102, previewDuration);
        notifyVideoInfoUpdate2(1, previewMap);
    }

    /**
     * 设置VideoInfo更新监听回调
     */
    @Override
    public void setOnVideoInfoUpdateListener(OnVideoInfoUpdateListener listener)
    {
        // No debug log here; the listener is read by VideoInfoUpdateRunnable when it runs.
        onVideoInfoUpdateListener = listener;
    }

    /**
     * 更新视频信息
     */
    protected final void notifyVideoInfoUpdate2(int type, HashMap<Integer, Object> infos)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "notifyVideoInfoUpdate(" + type + ")");
        }

        Runnable runnable = new VideoInfoUpdateRunnable(type, infos);
        // Same dispatch rule as notifyBitStreamInfo. The map is passed by reference, not copied,
        // so the listener sees any entries the caller adds before a posted run.
        if (!ThreadUtils.isUIThread() && this.canPostToMainThread())
        {
            mainHandler.post(runnable);
        }
        else
        {
            runnable.run();
        }
    }

    /**
     * Carries the two lengths, fixed when it is built, to onHeaderTailerInfoReady; the listener is
     * read when run() executes.
     */
    private final class HeaderTailerInfoRunnable implements Runnable
    {
        private int headerLength;
        private int tailerLength;

        public HeaderTailerInfoRunnable(int headerLength, int tailerLength)
        {
            this.headerLength = headerLength;
            this.tailerLength = tailerLength;
        }

        @Override
        public void run()
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.d(logTag, "NotifyHeaderTailerInfoRunnable.run() mCurrentState=" + currentState + ", mNativePlayerInfoReadyListener="
                        + onNativePlayerInfoReadyListener);
            }
            if (onNativePlayerInfoReadyListener != null)
            {
                onNativePlayerInfoReadyListener.onHeaderTailerInfoReady(headerLength, tailerLength);
            }
        }

    }

    /**
     * Holds the caller's list and current stream by reference and hands both to
     * onBitStreamInfoReady if a listener is set at run time.
     */
    private final class BitStreamInfoRunnable implements Runnable
    {
        private List<BitStream> bitStreams;
        private BitStream currentStream;

        public BitStreamInfoRunnable(List<BitStream> bitStreams, BitStream currentStream)
        {
            this.bitStreams = bitStreams;
            this.currentStream = currentStream;
        }

        @Override
        public void run()
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.d(logTag, "NotifyBitStreamInfoRunnable.run() mCurrentState=" + currentState + ", mNativePlayerInfoReadyListener="
                        + onNativePlayerInfoReadyListener);
            }
            if (onNativePlayerInfoReadyListener != null)
            {
                onNativePlayerInfoReadyListener.onBitStreamInfoReady(bitStreams, currentStream);
            }
        }

    }

    /**
     * Unlike the other runnables this one logs nothing. It forwards what and infos to
     * onVideoInfoUpdated only if a listener is set when it runs.
     */
    private final class VideoInfoUpdateRunnable implements Runnable
    {
        private int what;
        private HashMap<Integer, Object> infos;

        public VideoInfoUpdateRunnable(int what, HashMap<Integer, Object> infos)
        {
            this.what = what;
            this.infos = infos;
        }

        @Override
        public void run()
        {
            if (onVideoInfoUpdateListener != null)
            {
                onVideoInfoUpdateListener.onVideoInfoUpdated(what, infos);
            }
        }
    }

    @Override
    public String toString()
    {

        // Concatenates getName() with the string from ApiTimesUtils.getApiTimes(this). The log tag
        // uses the hash code instead, so changes here do not alter log tags.
        return getName() + ApiTimesUtils.getApiTimes(this);
    }

    @Override
    public void setIsSwitchingBitStream(boolean isSwitchingBitStream)
    {
        // Overrides the flag directly with no callback; a later notifyBitStreamChanging2,
        // notifyBitStreamChanged2 or notifyStateCompleted2 replaces the value.
        this.switchingBitStream = isSwitchingBitStream;
    }

    @Override
    public void setPostprocessCallback(PostprocessCallback callback)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(logTag, "setPostprocessCallback(" + callback + ")");
        }
        postprocessCallback = callback;
    }

    /**
     * Default body is empty; since the method is not final, subclasses can override it.
     */
    @Override
    public void setVideoRatio(VideoRatio ratio)
    {
    }

    protected final boolean hasSurface()
    {
        // True when either output target was given through setDisplay or setSurface; both can be
        // set at once.
        return (surfaceHolder != null) || (surface != null);
    }

    @Override
    public boolean isRetrying()
    {
        // Plain flag, set only through setIsRetrying here and not tied to currentState or any
        // callback.
        return retrying;
    }

    @Override
    public Object getPlayerProperty(int key)
    {
        // Returns null for every key by default; subclasses can override it to supply real values.
        return null;
    }

    @Override
    public void setIsRetrying(boolean isRetrying)
    {
        // Stores the flag only; no state change and no listener call follows.
        this.retrying = isRetrying;
    }
}
