/*
 * Plays albums in a VideoView, either one album at a time or through a list ("hook" mode, entered
 * by play(list, index, channelId)), and reports playback events through mPingback. Each item goes
 * through startPlayingTask, which resets the per-item flags and starts authorization on a worker
 * thread; on success, mHandler posts back to the main thread to set the URI, start playback and
 * arm a 30-second prepare watchdog. onPrepared seeks to the saved channel offset, sends the start
 * pingback and starts a self-rescheduling chain of time pingbacks. In list mode, completion,
 * errors and the watchdog move to the next item or retry once, and the completion listener is
 * called at the end of the list. Worker and timer threads hand their results to mHandler, and
 * mStopped tells each posted callback whether the item it belongs to is still current.
 */
package com.velreren.video.ui.albumlist3.microwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.provider.AuthTask;
import com.velreren.video.player.data.provider.VideoItem;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.utils.job.JobResult;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.system.preference.IKanPlayPreference;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SysUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

/**
 * Play micro video common logic, simulate player's play events.
 */
@SuppressLint("NewApi")
public class MicroWindowController {
    private final String TAG = "MicroWindowController";
    /**
     * Name of the SharedPreferences file that saveDataForPingback writes into; the next two
     * constants are its keys.
     */
    public static final String PINGBACK_SHAREPREFERENCE_NAME = "ikan_pingback_records";
    public static final String PINGBACK_TIME = "ikan_pingback_time";
    public static final String PINGBACK_STOP_TIME = "ikan_pingback_stoptime";

    protected Context mContext;
    protected VideoView mVideoView;
    /**
     * Item currently being played; set in startPlayingTask and read by the pingback senders, the
     * retry in handlePlayError and pullVideo.
     */
    protected IVideo mMicrovideo;
    /**
     * List from play(list, ...); mCurrentPlayIndex points into it and only list mode reads it.
     */
    private List<Album> mPlayList;
    private OnPlayListCompletionListener mPlayListCompletionListener;
    /**
     * Tv id of the current item, stored into local history by savePlayState.
     */
    private String mCurrentTvId;
    protected String mCurrentChannelId;
    /**
     * Every asynchronous callback (auth result, prepare, error, retry) checks this first, so
     * results for an item that was stopped are dropped.
     */
    private boolean mStopped = true;// true：已经停止播放
    private boolean mIsVideoShow = false;// true:视频已经显示出来

    protected String mEventId, mQyPrv, mChannelName;
    /**
     * Passed as the resource argument of every pingback call.
     */
    protected String mResource = "1";// 播放内容来源
    protected QiyiPingBack mPingback = QiyiPingBack.get();
    /**
     * Created anew for each item by prepareToSavePlayTime; until the first item starts it is null
     * and savePingbackTimeToLocal writes nothing.
     */
    private SharedPreferences.Editor mEditorForPingback = null;
    /**
     * Set when an item starts; initPlayer receives the milliseconds elapsed since then, and
     * mStartPlayerTime holds the same start for the start pingback.
     */
    private long mStartInitTime;
    protected long mStartPlayerTime;

    /**
     * Wall-clock milliseconds from which the next time pingback counts; set at prepare and after
     * each periodic pingback, and reset to 0 by stopPingback.
     */
    protected long mPingbackTime = 0;
    /**
     * Number of periodic pingbacks already sent for the item; it selects the next delay in
     * getPingbackTimeInterval.
     */
    private int mSelectTimeInterval = 0;
    /**
     * Playback position in seconds, captured in stopPlayingTask for the user-quit pingback.
     */
    private int mStopTime = 0;

    /**
     * Index in mPlayList; negative requests are clamped to 0, and the index goes back to 0 once
     * the list has been played through.
     */
    private int mCurrentPlayIndex = 0;
    /**
     * Channel resume point in seconds, loaded by play(list, ...); onPrepared uses it and then
     * clears it, so only the first item of a list call resumes mid-way.
     */
    private int offset = 0;
    private boolean mPaused = true;
    /**
     * List mode flag: enables advancing, error handling, watchdog cancelling and saving the album;
     * play(list, ...) sets it and nothing in this class clears it.
     */
    private boolean isHookUp = false;

    /**
     * True once the single retry after a prepared item has failed has been attempted.
     */
    private boolean mHasRetryed = false;
    /**
     * Watchdog that reports a play error if no prepare arrives within 30 seconds; a cancelled
     * Timer cannot be rescheduled, so each item gets a new one.
     */
    private Timer mPrepareTimer;
    /**
     * Bound to the main looper so the VideoView calls posted from worker and timer threads run on
     * the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when pullVideo is called before any item exists; the next startPlayingTask then performs
     * the pull.
     */
    private boolean mNeedPullVideo = false;
    /**
     * Separates errors before prepare (skip the item) from errors after it (retry once) in
     * handlePlayError.
     */
    private boolean mHasPrepared = false;

    /**
     * Target file for the serialized Album of the current list item, overwritten each time a list
     * item starts.
     */
    public static final String PINGBACK_ALBUM_FILE_PATH = Environment
            .getExternalStorageDirectory() + "/pingback_for_home_albumInfo";

    /**
     * Called when the last list item finishes or is skipped; without a listener the controller
     * simply stops at the end of the list.
     */
    public void setPlayListCompletionListener(
            OnPlayListCompletionListener playListCompletionListener) {
        mPlayListCompletionListener = playListCompletionListener;
    }

    // 记录offset和history
    public void savePlayState() {
        LogUtils.d(TAG, ">>savePlayState()... mCurrentPlayIndex" + mCurrentPlayIndex
                + ";mCurrentChannelId=" + mCurrentChannelId
                + ", mCurrentTvId = " + mCurrentTvId + "mContext=" + mContext);

        // History is written only while the video is actually playing; the position is converted
        // from milliseconds to seconds, e.g. 95400 ms becomes 95.
        if (mVideoView != null) {
            if (isVideoPlaying()) {
                IKanPlayPreference.addLocalHistory(mContext, mCurrentTvId,
                        mCurrentPlayIndex,
                        mVideoView.getCurrentPosition() / 1000,
                        mCurrentChannelId);
            } else {
                LogUtils.e(TAG, "isVideoPlaying(mVideoView)=false");
            }
        }
    }

    /**
     * Wraps the album in a VideoItem and starts it without stopping current playback and without
     * changing list mode; a null album is ignored.
     */
    public void play(Album album) {
        LogUtils.d(TAG, "play album = [ " + album + "]");
        if (album != null) {
            startPlayingTask(new VideoItem(null, album));
        }
    }

    /**
     * @see #mCurrentPlayIndex
     */
    public int getCurrentPlayIndex() {
        return mCurrentPlayIndex;
    }

    /**
     * hook模式下， 播放指定列表
     *
     * @param list
     * @param index 播放指定列表中指定位置的视频
     * @param channelId channelId
     */
    public void play(List<Album> list, int index, String channelId) {
        // Returns before stop(), so a null or empty list leaves current playback running.
        if (list == null || list.isEmpty()) {
            LogUtils.e(TAG, "play list is empty");
            return;
        }
        // Stopping first makes the stop pingbacks refer to the previous item, because they read
        // mMicrovideo before startPlayingTask replaces it.
        stop();// 先停掉当前播放

        LogUtils.d(TAG, "play mCurrentPlayIndex=" + mCurrentPlayIndex
                + ";channelId=" + channelId);
        mCurrentPlayIndex = index < 0 ? 0 : index;
        mPlayList = list;
        mCurrentChannelId = channelId;
        // Stored per channel in seconds; onPrepared multiplies it by 1000 before seeking.
        offset = IKanPlayPreference.getOffsetOfChannel(mContext,
                mCurrentChannelId);

        isHookUp = true;// 在list全部播完后，需要回调到外部
        // A null entry at the index leaves the new list, index and channel in place but starts
        // nothing.
        if (list.get(mCurrentPlayIndex) != null) {
            startPlayingTask(new VideoItem(null,
                    list.get(mCurrentPlayIndex)));
        }else{
            LogUtils.e(TAG, "list.get(mCurrentPlayIndex)  = null");
        }
    }

    /**
     * 暂停当前播放
     */
    public void pause() {
        LogUtils.d(TAG, ">>pause");
        // mPaused is what lets resume() act; it is cleared again whenever a new item starts.
        mPaused = true;

        if (mVideoView != null) {
            mVideoView.pause();
            mVideoView.setVisibility(View.GONE);
        }
    }

    /**
     * 重播播放当前video
     */
    public void resume() {
        // Only acts after pause() or before any item has started, since mPaused starts true; it
        // seeks to the saved channel offset, not to the paused position, e.g. a stored 42 seeks to
        // 42000 ms.
        if (mPaused && mVideoView != null) {
            int off = IKanPlayPreference.getOffsetOfChannel(mContext,
                    mCurrentChannelId);
            mVideoView.seekTo(off * 1000);
            mVideoView.resume();
            mVideoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 播放视频，显示图片，准备播放数据
     */
    private boolean startPlayingTask(IVideo microvideo) {
        LogUtils.d(TAG, ">>startPlayingTask...");
        if (microvideo == null) {
            LogUtils.e(TAG, "startPlayingTask video == null");
            return false;
        }

        // 做可以处理一些界面相关内容, 比如subtitle
        onVideoInfoGetting(microvideo);

        LogUtils.e(TAG, "startPlayingTask" + microvideo.getAlbumName()
                + " video=" + microvideo);
        // The flags are reset before the asynchronous auth starts, so callbacks for this item are
        // not rejected as stopped, unprepared or already retried.
        mStartInitTime = System.currentTimeMillis();
        mStartPlayerTime = mStartInitTime;
        mStopped = false;
        mIsVideoShow = false;
        mHasRetryed = false;
        mPaused = false;
        mHasPrepared = false;

        // Must be assigned before saveAlbumInfoToLocal and pullVideo, which both read mMicrovideo.
        mMicrovideo = microvideo;
        saveAlbumInfoToLocal();
        prepareToSavePlayTime();

        mCurrentTvId = microvideo.getTvId();
        if (mNeedPullVideo) {
            pullVideo();
        }
        // Authorization runs asynchronously, so true only means the task was started, not that
        // playback began.
        playAuth(microvideo);
        return true;
    }

    /**
     * Only list mode persists the album; it is written with ObjectOutputStream on a new thread,
     * and any IOException, including a non-serializable album, is only logged.
     */
    private void saveAlbumInfoToLocal() {
        if (mMicrovideo == null || !isHookUp) {
            LogUtils.e(TAG,
                    "save albumInfo failed, microvideo is null or !isHookUp");
            return;
        }
        // Captured as final so the thread writes the album of this item even if mMicrovideo
        // changes before it runs.
        final Album album = mMicrovideo.getAlbum();
        Thread thread = new Thread(new Runnable() {
            FileOutputStream fs = null;
            ObjectOutputStream os = null;

            @Override
            public void run() {
                try{
                    LogUtils.d(TAG, "start album save thread");
                    fs = new FileOutputStream(PINGBACK_ALBUM_FILE_PATH);
                    if (fs != null) {
                        os = new ObjectOutputStream(fs);
                        os.writeObject(album);
                        os.flush();
                    }
                } catch (FileNotFoundException e) {
                    LogUtils.e(TAG, "saveDataToLocal() FileNotFoundException");
                    e.printStackTrace();
                } catch (IOException e) {
                    LogUtils.e(TAG, "saveDataToLocal() IOException e" + e.getMessage());
                    e.printStackTrace();
                } finally {
                    try {
                        if (fs != null) {
                            fs.close();
                        }
                        if (os != null) {
                            os.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

    private void prepareToSavePlayTime() {
        // MODE_MULTI_PROCESS is requested so the stored pingback values are shared with other
        // processes reading the same file.
        final SharedPreferences sharedPreferences = mContext
                .getSharedPreferences(MicroWindowController.PINGBACK_SHAREPREFERENCE_NAME,
                        Context.MODE_MULTI_PROCESS);
        if (sharedPreferences != null) {
            mEditorForPingback = sharedPreferences.edit();
        }
    }

    private void savePingbackTimeToLocal() {
        if (mEditorForPingback != null) {
            // Stores the last pingback baseline in wall-clock milliseconds, or 0 after
            // stopPingback.
            mEditorForPingback.putLong(PINGBACK_TIME, mPingbackTime).commit();
            return;
        }
    }

    private void savePingbackStopTimeToLocal() {
        int stopTime = 0;
        if (mVideoView != null) {
            // Stored in milliseconds; without a VideoView the value written is 0.
            stopTime = mVideoView.getCurrentPosition();
            LogUtils.e(TAG, "savePingbackStopTime=====" + stopTime);
        }

        if (mEditorForPingback != null) {
            mEditorForPingback.putInt(PINGBACK_STOP_TIME, stopTime).commit();
        } else {
            LogUtils.e(TAG, "mEditorForPingback == null");
        }
    }

    /**
     * Writes both values through the editor of the current item, which commits each one
     * separately.
     */
    public void saveDataForPingback() {
        savePingbackTimeToLocal();
        savePingbackStopTimeToLocal();
    }

    /**
     * Runs on the thread from playAuth; the blocking auth call stays on this thread, and every
     * VideoView step is posted to mHandler.
     */
    public class MyAuthRunnable implements Runnable {
        private IVideo video;

        public MyAuthRunnable(IVideo video) {
            this.video = video;
        }

        @Override
        public void run() {
            // Skips the auth request entirely when the item was stopped before the thread got to
            // run.
            if (mStopped) {
                LogUtils.e(TAG, "MyAuthRunnable mStopped is true");
                return;
            }
            AuthTask task = new AuthTask(mContext);
            // The cast requires the item to be a VideoInfo; otherwise a ClassCastException ends
            // this worker thread and nothing is posted.
            JobResult error = task.auth((VideoInfo) video);
            // Success is signalled by a JobResult whose code is "auth_success"; a null result
            // counts as failure and moves on like any other error.
            if (error != null && "auth_success".equals(error.getCode())) {
                LogUtils.e(TAG,
                        "MicroWindowController --- playAuth in microWindow onAuthSuccess");
                // mStopped is checked again on the main thread because stop() may have run while
                // the auth request was in flight.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mStopped) {
                            LogUtils.e(TAG, "onAuthSuccess mStopped is true");
                            return;
                        }

                        IVideo video2 = video;
                        if (video2 != null) {
                            // Pingback
                            mPingback.setAlbumVidCode(video2
                                    .getCurDefinition().getValue());
                            // One event id per successful auth; every later pingback for this item
                            // carries it.
                            mEventId = mPingback.creatPlayerEventId();
                            mPingback.authPlayer(video2.getAlbum(), "0",
                                    mResource, mEventId);
                            // Purchase albums are reported with "0", all others with an empty
                            // string.
                            mQyPrv = video2.getAlbum().isPurchase() ? "0" : "";
                            mPingback.initPlayer(video2.getAlbum(), mResource,
                                    "",
                                    System.currentTimeMillis()
                                            - mStartInitTime, mQyPrv, mEventId);

                            if (!StringUtils.isEmpty(video2.getUrl())) {
                                LogUtils.d(TAG, "mVideoView.setVideoURI!" + video2.getUrl());
                                mVideoView.setVideoURI(Uri.parse(video2.getUrl()));
                                // The watchdog is armed before start(); in list mode onPrepared
                                // cancels it, and outside list mode its error call returns at
                                // once.
                                startPrepareTimer();
                                mVideoView.start();
                                mVideoView.setVisibility(View.VISIBLE);
                            } else {
                                LogUtils.e(TAG,
                                        "onAuthSuccess but video.getUrl() is Empty!");
                                // An authorized item with an empty URL is handled as a play error,
                                // so list mode moves on.
                                handlePlayError(null);
                            }
                        } else {
                            LogUtils.e(TAG, "onAuthSuccess but video is null!");
                            handlePlayError(null);
                        }
                    }
                });
            } else {
                LogUtils.e(TAG, "auth failed! and play next video");
                // Failure, including a null result, is posted to the main thread so
                // handlePlayError runs there like the other error paths.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mStopped) {
                            LogUtils.e(TAG, "auth failed mStopped is true");
                            return;
                        }

                        handlePlayError(null);
                    }
                });
            }
        }

    }

    /**
     * The device check key is registered with TVApi before the auth thread starts, which the auth
     * request relies on.
     */
    private void playAuth(IVideo video) {
        LogUtils.d(TAG, ">>playAuth...");
        String checkKey = SysUtils.getDevCheckKey();
        TVApi.setRegisterKey(checkKey);
        Thread thread = new Thread(new MyAuthRunnable(video));
        thread.start();
    }

    /**
     * Only the two-argument constructor calls this; the context-only constructor leaves mVideoView
     * null and registers no listeners.
     */
    protected void setVideoViewListener() {
        mVideoView.setOnPreparedListener(mOnPreparedListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
    }

    public MicroWindowController(Context context, VideoView videoView) {
        mContext = context;
        mVideoView = videoView;
        setVideoViewListener();
    }

    public MicroWindowController(Context context) {
        mContext = context;
    }

    private OnPreparedListener mOnPreparedListener = new OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            LogUtils.d(TAG, ">>onPrepared...");
            // Ignores a prepare that arrives after the item was stopped.
            if (mStopped || mVideoView == null) {
                return;
            }
            mHasPrepared = true;
            LogUtils.e(TAG, "onPrepared");
            if (isHookUp) {
                stopPrepareTimer();
            }
            // The info listener is attached to each new MediaPlayer here, since VideoView does not
            // expose it before prepare.
            mp.setOnInfoListener(mOnInfoListener);
            mVideoView.start();

            if (isHookUp) {
                LogUtils.d(TAG, "offset=" + offset + ";Duration()=" + mp.getDuration());
                // seekTo
                if (offset > 0) {
                    mVideoView.seekTo(offset * 1000);
                }
            }

            // Cleared so the next list item, started through play(Album), does not resume at this
            // offset.
            offset = 0;
            // pingback
            sendPlayerStartPingback();
            // Restarts the schedule: the first time pingback comes 15 seconds after prepare.
            mSelectTimeInterval = 0;
            mPingbackTime = System.currentTimeMillis();
            scheduleNextPingback();

            // 为了确保显示的是视频，不是图片，我们延时1200毫秒，隐藏图片
            if (!isHookUp) {
                // Outside list mode the view is only raised after a delay; in list mode it is made
                // visible at once.
                mHandler.postDelayed(mHideRunnable, 1200);
            }else{
                mVideoView.setVisibility(View.VISIBLE);
            }
            onVideoInfoGetted();
        }
    };

    /**
     * Raises the video above its siblings once; mIsVideoShow is shared with the onInfo path, so
     * whichever runs first does the work.
     */
    Runnable mHideRunnable = new Runnable() {
        public void run() {
            // 为了确保显示的是视频，不是图片，我们延时1200毫秒，隐藏图片
            if (!mIsVideoShow) {
                mIsVideoShow = true;
                mVideoView.bringToFront();
                ((View) mVideoView.getParent()).invalidate();
                LogUtils.e(TAG, "mHideRunnable !");
            }
        }
    };

    /**
     * In list mode, buffering start and end are forwarded to onLoading/onLoaded and reported as
     * handled; otherwise the player is muted and the video is raised once playback has passed 100
     * ms.
     */
    private OnInfoListener mOnInfoListener = new OnInfoListener() {

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (isHookUp) {
                switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START://701
                    // 开始缓存资源
                    onLoading();
                    return true;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END://702
                    // 缓存完成继续播放
                    onLoaded();
                    return true;
                default:
                    break;
                }
            } else {
                mp.setVolume(0, 0);
                LogUtils.e(TAG, "MicroWindowController --- onInfo !");
                if (mp.getCurrentPosition() > 100 && !mIsVideoShow
                        && mVideoView != null) {
                    mIsVideoShow = true;
                    mVideoView.bringToFront();
                    ((View) mVideoView.getParent()).invalidate();
                }
            }
            return false;
        }
    };

    /**
     * 播放器播放情况监听
     */
    private OnCompletionListener mOnCompletionListener = new OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // A time pingback is sent before stopPingback resets mPingbackTime, so it still
            // measures from the last baseline.
            LogUtils.e(TAG,
                    "MicroWindowController --- onCompletion !");
            int tm = (int) ((System.currentTimeMillis() - mPingbackTime) / 1000);
            sendPlayerTimePingback();
            sendPlayerEndPingback();
            stopPingback();

            // Set before advancing; startPlayingTask clears it again for the next item.
            mStopped = true;
            if (isHookUp) {
                playNextVideo();
            } else {
                mVideoView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * With 3 items, index 1 advances to 2; at index 2 the index resets to 0 and the listener
     * decides what comes next.
     */
    private void playNextVideo() {
        LogUtils.d(TAG, ">>playNextVideo()");
        if (mPlayList == null || mPlayList.isEmpty()) {
            stop();
            LogUtils.e(TAG, "mPlayList ==null || mPlayList.isEmpty() ");
            return;
        }

        LogUtils.e(TAG, "onCompletion mCurrentPlayIndex=" + mCurrentPlayIndex
                + ";size=" + mPlayList.size());
        if (mCurrentPlayIndex < mPlayList.size() - 1) {
            // continue playing
            mCurrentPlayIndex++;
            // Goes through play(Album), which neither calls stop() nor reloads the channel offset.
            play(mPlayList.get(mCurrentPlayIndex));
        } else {// playlist completion
            mCurrentPlayIndex = 0;
            if (mPlayListCompletionListener != null) {
                mPlayListCompletionListener.onPlayListCompletion();
            } else {
                stop();
                LogUtils.e(TAG,
                        "playList onCompletion and mPlayListCompletionListener == null");
            }
        }
    }

    private void startPrepareTimer() {
        LogUtils.d(TAG, "startPrepareTimer");
        // Cancels any earlier watchdog so only the latest item can trigger an error.
        stopPrepareTimer();
        mPrepareTimer = new Timer();
        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        handlePlayError(null);
                    }

                });
            }

        };
        // 30 * 1000 = 30000 ms; the Timer thread posts the error to mHandler instead of touching
        // the view itself.
        mPrepareTimer.schedule(timerTask, 30 * 1000);
    }

    private void stopPrepareTimer() {
        LogUtils.d(TAG, "stopPrepareTimer");
        if (mPrepareTimer != null) {
            mPrepareTimer.cancel();
        }
    }

    /**
     * Before prepare the item is skipped, or onDataFailed is called if it is the last one; after
     * prepare the same URL is retried once after 500 ms, and a second failure skips to the next
     * item.
     */
    private void handlePlayError(MediaPlayer mp) {
        LogUtils.d(TAG, ">>handlePlayError");
        if (!isHookUp) {
            LogUtils.e(TAG, "not hookup mode, no need to handle this...");
            return;
        }

        if (!mHasPrepared) {// onPrepared之前出现的异步错误
            // Relies on mPlayList, which play(list, ...) sets before list mode is turned on.
            if (mCurrentPlayIndex == mPlayList.size() - 1) {
                LogUtils.e(TAG, "play error, reach the end of the list...");
                onDataFailed();
            } else {// 未到待选片列表结尾，继续播放
                LogUtils.e(TAG, "before prepared, playnext");
                playNextVideo();
            }
        } else {// onPrepared之后出现的错误
            if (mHasRetryed) {// 已经重试过了,继续播放待选片
                LogUtils.e(TAG, "media player onerror, has retried, playnext");
                playNextVideo();
            } else {// 未重试过，需要重试一下
                LogUtils.e(TAG, "media player onerror retry");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Clearing mStopped lets the retried item's prepare and error
                            // callbacks be handled again; mHasRetryed is set in finally, so a
                            // retry that throws still counts.
                            mStopped = false;
                            mVideoView.setVideoURI(Uri
                                    .parse(mMicrovideo.getUrl()));
                            mVideoView.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            mHasRetryed = true;
                        }
                    }
                }, 500);
            }
        }
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener.
     */
    private OnErrorListener mOnErrorListener = new OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtils.e(TAG, "onError! what = " + what + ",extra = "
                    + extra);
            // stop() sets mStopped, so only the first error of an item sends the end pingback and
            // reaches handlePlayError.
            if (!mStopped) {
                stop();

                mPingback.endPlayer(mMicrovideo.getAlbum(), mResource, "");
                stopPingback();

                if (isHookUp) {
                    stopPrepareTimer();
                    handlePlayError(mp);
                }
            }

            return true;
        }
    };

    /**
     * 停止当前播放任务
     */
    public void stop() {
        // The watchdog is cancelled and stop pingbacks are sent before stopPlayback, while the
        // view still reports the real position.
        stopPrepareTimer();
        stopPlayingTask();

        if (mVideoView != null) {
            LogUtils.e(TAG,
                    "mVideoView.stopPlayback()");
            mVideoView.stopPlayback();
        }
    }

    public void stopPlayingTask() {
        LogUtils.d(TAG, ">>stopPlayingTask()");
        stopPrepareTimer();
        if (mVideoView != null && !mStopped) {
            // 注意优先级，不要先置mStopped，因为会用到
            mStopTime = mVideoView.getCurrentPosition() / 1000;
            LogUtils.d(TAG, "sendPlayerStopPingback");
            // The time pingback must come before stopPingback, which resets mPingbackTime to 0.
            sendPlayerTimePingback();
            sendPlayerUserQuitPingback();
            stopPingback();
        }

        // Set even when no pingbacks were sent, so any callbacks still pending for the item are
        // ignored.
        mStopped = true;
    }

    private long getPingbackTimeInterval(int count) {
        // Count 0 gives 15000 ms, 1 gives 60000 ms, 2 and above give 120000 ms, so pingbacks fall
        // 15, 75, 195, 315 seconds after prepare.
        return count == 0 ? 15 * 1000 : (count == 1 ? 60 * 1000 : 120 * 1000);
    }

    /**
     * Reschedules itself each time; the chain ends only when stopPingback removes it from
     * mHandler.
     */
    private Runnable mPingbackRunnable = new Runnable() {
        @Override
        public void run() {
            sendPlayerTimePingback();
            mPingbackTime = System.currentTimeMillis();

            ++mSelectTimeInterval;
            scheduleNextPingback();
        }
    };

    private void stopPingback() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mPingbackRunnable);
            mSelectTimeInterval = 0;
            mPingbackTime = 0;
        }
    }

    /**
     * The delay depends on how many periodic pingbacks this item has already sent.
     */
    private void scheduleNextPingback() {
        mHandler.postDelayed(mPingbackRunnable,
                getPingbackTimeInterval(mSelectTimeInterval));
    }

    public Handler getHandler() {
        return mHandler;
    }

    protected void onVideoChange() {

    }

    /**
     * Called at the start of each item, before any state is reset.
     */
    protected void onVideoInfoGetting(IVideo video) {

    }

    /**
     * Called after prepare, once seeking, pingbacks and visibility have been set up.
     */
    protected void onVideoInfoGetted() {

    }

    /**
     * Called when an item fails before prepare and it is the last entry of the list.
     */
    protected void onDataFailed() {
    }

    /**
     * Called on MediaPlayer buffering start in list mode; onLoaded pairs with buffering end.
     */
    protected void onLoading() {
    }

    protected void onLoaded() {
    }

    protected void setChannelName(String channel) {
    }

    /**
     * Implemented by the owner to take over once the list has been played through.
     */
    public interface OnPlayListCompletionListener {
        void onPlayListCompletion();
    }

    /**
     * 统一pullVideo入口
     */
    public void pullVideo() {
        LogUtils.d(TAG, ">>pullVideo");

        // Without a current item the pull is deferred until startPlayingTask runs.
        if (mMicrovideo == null) {
            mNeedPullVideo = true;
            return;
        }

        // current play postion
        int playTime = 0;
        // When playing this is the position in milliseconds from VideoView; otherwise the stored
        // channel offset is converted from seconds to milliseconds.
        if (mVideoView != null && isVideoPlaying()) {
            playTime = mVideoView.getCurrentPosition();
        }else{
            playTime = offset * 1000;
        }

        // Broadcasts the album id, tv id and position; history_offset is sent as a String of
        // milliseconds, e.g. an offset of 12 becomes "12000".
        Intent intent = new Intent("com.velreren.video.homeplay.pullvideo");
        intent.putExtra("vrs_album_id", mMicrovideo.getAlbumId());
        intent.putExtra("vrs_tv_id", mMicrovideo.getTvId());
        intent.putExtra("history_offset", String.valueOf(playTime));
        mContext.sendBroadcast(intent);

        LogUtils.e(TAG, "mMicrovideo.getVrsAlbumId()"
                + mMicrovideo.getAlbumId() + " mMicrovideo.getVrsTvid()"
                + mMicrovideo.getTvId() + " playTime" + playTime);

        // Cleared only after a broadcast was sent, so a deferred request fires exactly once.
        mNeedPullVideo = false;
    }

    public boolean isVideoPlaying() {
        boolean isPlaying = false;

        if (mVideoView == null) {
            LogUtils.e(TAG, "videoView is null");
        } else {
            try {
                // isPlaying can throw when the player is in an invalid state; that case, like a
                // missing view, reports false.
                isPlaying = mVideoView.isPlaying();
            } catch (Exception e) {
                LogUtils.e(TAG,
                        "exception in mVideoView.isPlaying();");
                e.printStackTrace();
            }
        }
        return isPlaying;
    }

    /**
     * 播放启动数据
     */
    protected void sendPlayerStartPingback() {
        LogUtils.d(TAG, ">>sendPlayerEndPingback"
                + "mQyPrv" + mQyPrv + "mEventId =" + mEventId);
        // The elapsed time covers auth and prepare, measured from startPlayingTask.
        mPingback.startPlayerPrv(mMicrovideo.getAlbum(), "window", "", mResource,
                System.currentTimeMillis() - mStartPlayerTime, mQyPrv, mEventId);
    }

    /**
     * 播放时长数据，发送自上次发送以来的播放秒数
     */
    protected void sendPlayerTimePingback() {
        // Whole seconds since the last baseline, e.g. 61500 ms gives 61.
        int tm = (int) ((System.currentTimeMillis() - mPingbackTime) / 1000);
        LogUtils.d(TAG, ">>sendPlayerEndPingback"
                + "mQyPrv" + mQyPrv + "mEventId =" + mEventId);
        mPingback.playingPlayer(mMicrovideo.getAlbum(), tm, mResource, mQyPrv, mEventId, "window", "");
    }

    /**
     * 播放小窗口，播放结束发pingback
     */
    protected void sendPlayerEndPingback() {
        LogUtils.d(TAG, ">>sendPlayerEndPingback"
                + "mQyPrv" + mQyPrv + "mEventId =" + mEventId);
        mPingback.endPlayer(mMicrovideo.getAlbum(), mResource, mQyPrv, mEventId);
    }

    private void sendPlayerUserQuitPingback() {
        LogUtils.d(TAG, ">>sendPlayerStopPingback mStopTime = " + mStopTime
                + "mQyPrv" + mQyPrv + "mEventId =" + mEventId);

        if (mMicrovideo != null && mMicrovideo.getAlbum() != null) {
            // Skipped when there is no item or album; mStopTime is in seconds.
            mPingback.stopPlayer(mMicrovideo.getAlbum(), mStopTime, mResource, mQyPrv, mEventId);
        }

    }

    public void setPlayerDefaultBg(String path) {

    }

}
