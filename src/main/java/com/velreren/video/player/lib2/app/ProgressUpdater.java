/*
 * Drives seek overlays from one player's state events. onStarted records the player and starts a
 * main-looper handler that reads the position, pushes it to every overlay and reschedules itself
 * at the next whole second. Pausing or a user seek stops the ticks; completion, stopping or an
 * error on the current video also reset the overlays and drop the player. The first start after
 * onPrepared also sets each overlay's maximum, tail mark and head and tail points. Overlays are
 * added by addOverlay and removed only by release.
 */
package com.velreren.video.player.lib2.app;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.ISeekOverlay;
import com.velreren.sdk.player.OnUserSeekListener;
import com.velreren.sdk.player.OnUserSkipHeadTailChangeListener;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.video.utils.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 进度更新器。同时只会服务于一个播放器。
 */
public final class ProgressUpdater implements IHybridPlayer.OnCacheUpdateListener, IHybridPlayer.OnStateChangedListener, OnUserSeekListener, OnUserSkipHeadTailChangeListener {
    private static final String TAG = "Player/Lib/App/ProgressUpdater";
    private static final int MSG_UPDATE_PROGRESS = 1;
    /**
     * Offset for the overlays' tail mark, which is the duration minus this; 60000 ms gives 57000.
     */
    private static final int TAIL_THRESHOLD_MILLIS = 3000;

    /** 显示进度的控件 */
    private List<ISeekOverlay> overlays = new CopyOnWriteArrayList<ISeekOverlay>();
    /**
     * Set by startProgressUpdating and cleared by stopProgressUpdating; once false the handler
     * stops rescheduling.
     */
    private boolean keepProgressUpdating;
    /**
     * Set by onPrepared and consumed by the next onStarted, which then sets the overlays' ranges
     * and head and tail marks.
     */
    private boolean firstStart;
    /**
     * True between onSeekBegin and onSeekEnd; while set, the handler neither reads the position
     * nor reschedules, so the user's drag is not overwritten.
     */
    private boolean seeking;
    /**
     * Becomes true once a positive duration has reached the overlays; until then updateProgress
     * retries on each tick.
     */
    private boolean durationUpdated;
    /**
     * Player last seen in onStarted; cleared by innerRelease.
     */
    private IHybridPlayer player;

    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "handleMessage(" + msg + ")");
            }

            switch (msg.what) {
            case MSG_UPDATE_PROGRESS:
                if (keepProgressUpdating && !seeking) {
                    int curPos = updateProgress();
                    // Waits until the next whole second of playback: at 12340 ms the delay is 660,
                    // and at 13000 it is a full 1000.
                    int delay = 1000 - (curPos % 1000);
                    // Removing first keeps at most one pending tick.
                    progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
                    progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, delay);
                }
                break;
            }
        }
    };

    /**
     * 添加一个控制器
     */
    public void addOverlay(ISeekOverlay overlay) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "addOverlay(" + overlay + ")");
        }
        overlays.add(overlay);
    }

    /**
     * 停止进度自动更新
     */
    private void stopProgressUpdating() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "stopProgressUpdating()");
        }

        // Stopping also ends any seek, so a later start is not blocked by a stale flag.
        seeking = false;
        keepProgressUpdating = false;
        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
    }

    /**
     * 开始自动更新进度
     */
    private void startProgressUpdating() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "startProgressUpdating()");
        }

        keepProgressUpdating = true;
        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS); // the handler reschedules itself at the next full second.
    }

    /**
     * 更新进度条到moviePlayer当前播放点。
     */
    private int updateProgress() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setProgress()");
        }

        int curPos = 0;
        // Returns 0 without touching overlays when there is no player, no video or updating is
        // off; the handler then waits a full second.
        if (player != null && player.getVideo() != null) {
            if (keepProgressUpdating) {
                if (!durationUpdated) {
                    int total = player.getDuration();
                    for (ISeekOverlay overlay : overlays) {
                        // The second argument is the tail mark, TAIL_THRESHOLD_MILLIS before the
                        // end; a duration of 0 gives -3000.
                        overlay.setMaxProgress(total, total - TAIL_THRESHOLD_MILLIS);
                    }
                    // Only a positive duration counts, so an unknown length is retried on the next
                    // tick.
                    durationUpdated = total > 0;
                }

                curPos = player.getCurrentPosition();
                for (ISeekOverlay overlay : overlays) {
                    overlay.setProgress(curPos);
                }
            }
        }
        return curPos;
    }

    @Override
    public void onPreparing(IHybridPlayer player) {
    }

    @Override
    public void onPrepared(IHybridPlayer player) {
        firstStart = true;
    }

    @Override
    public void onAdStart(IHybridPlayer player, boolean dataComing) {
    }

    @Override
    public void onAdEnd(IHybridPlayer player) {
    }

    @Override
    public void onStarted(IHybridPlayer player, boolean isFirstStart) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onStarted(" + player + ",isFirstStart:" + isFirstStart + ")" + dumpState());
        }

        this.player = player;

        // startProgressUpdating only queues a tick; the direct call below refreshes the overlays
        // before this method returns.
        startProgressUpdating();
        if (keepProgressUpdating && !seeking) {
            updateProgress();
        }

        if (firstStart) {
            firstStart = false;

            for (ISeekOverlay overlay : overlays) {
                // The duration is read once per overlay; with no overlays durationUpdated keeps
                // its old value.
                int total = this.player.getDuration();
                overlay.setMaxProgress(total, total - TAIL_THRESHOLD_MILLIS);
                durationUpdated = total > 0;

                IBasicVideo video = player.getVideo();
                if (video != null) {
                    overlay.setHeadAndTailProgress(video.getHeaderTime(), video.getTailerTime());
                } else {
                    overlay.setHeadAndTailProgress(-1, -1);
                }
            }
        }
        
    }

    @Override
    public void onPaused(IHybridPlayer player) {
        stopProgressUpdating();
    }

    @Override
    public void onCompleted(IHybridPlayer player) {
        innerRelease();
    }

    @Override
    public void onStopping(IHybridPlayer player) {
        innerRelease();
    }

    @Override
    public void onStopped(IHybridPlayer player) {
        innerRelease();
    }

    @Override
    public boolean onError(IHybridPlayer player, IBasicVideo video, IPlayerError error) {
        // Only an error for the tracked player's current video, compared by reference, resets the
        // overlays; errors for other videos leave progress running.
        if (this.player != null && video == this.player.getVideo()) {
            innerRelease();
        }
        return false;
    }

    @Override
    public void onCacheUpdate(IHybridPlayer player, int percentage) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onCacheUpdate(" + player + ", " + percentage + ")" + dumpState());
        }

        // The cache percentage goes unchanged into each overlay's secondary progress.
        for (ISeekOverlay overlay : overlays) {
            overlay.setSecondaryProgress(percentage);
        }
    }

    /**
     * Resets the overlays and stops updating when playback completes, stops or fails.
     */
    private void innerRelease() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "innerRelease()");
        }

        firstStart = false;
        for (ISeekOverlay overlay : overlays) {
            overlay.setProgress(0);
            overlay.setMaxProgress(0, 0);
        }

        // A null player with 0 clears every overlay's secondary progress through the same path as
        // a real cache update.
        onCacheUpdate(null, 0);
        stopProgressUpdating();

        player = null;
        // Drops any remaining handler messages, not only progress ticks.
        progressHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Removes all overlays.
     */
    public void release() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "release()");
        }

        // Only the overlay list is emptied; ticks still running keep reading the player but have
        // no overlays to update.
        this.overlays.clear();
    }

    @Override
    public void onSeekEnd(View controller, int progress) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onSeekEnd(" + controller + ", " + progress + ")" + dumpState());
        }

        seeking = false;
        // Restarts ticking at once so the overlays catch up with the position after the seek.
        startProgressUpdating();
    }

    @Override
    public void onSeekBegin(View controller, int progress) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onSeekBegin(" + controller + ", " + progress + ")" + dumpState());
        }

        seeking = true;
    }

    @Override
    public void onProgressChanged(View controller, int progress) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onProgressChanged(" + controller + ", " + progress + ")" + dumpState());
        }

        // Pushes the controller's progress to every overlay directly, without reading the player.
        for (ISeekOverlay overlay : overlays) {
            overlay.setProgress(progress);
        }
    }

    @Override
    public void onSkipChange(View controller, boolean enabled) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onSkipChange(" + enabled + ")" + dumpState());
        }
        
        // Without a tracked player there is no video to read marks from, so the overlays are left
        // as they are.
        if (player == null) {
            return;
        }

        IBasicVideo video = player.getVideo();
        for (ISeekOverlay overlay : overlays) {
            if (video != null) {
                overlay.setHeadAndTailProgress(video.getHeaderTime(), video.getTailerTime());
            } else {
                overlay.setHeadAndTailProgress(-1, -1);
            }
        }
    }

    private String dumpState() {
        return new StringBuilder().append(" dump[").append(this.hashCode()) //
                .append("](mKeepProgressUpdating=").append(keepProgressUpdating) //
                .append(", mFirstStart=").append(firstStart) //
                .append(", mIsSeeking=").append(seeking) //
                .append(", mDurationUpdated=").append(durationUpdated) //
                .append(", mPlayer=").append(player) //
                .append(", overlay=").append(overlays.size()) //
                .append(")").toString();
    }

    @Override
    public void onMiddleAdStart(IHybridPlayer arg0) {
    }

    @Override
    public void onMiddleAdEnd(IHybridPlayer arg0) {
    }
}
