/*
 * Loads a video's data in stages by submitting job chains to one executor under one shared
 * controller, and reports each stage to a single data load listener on the main thread. fullLoad
 * runs onPreLoad and onFullLoad at most once until cancelLoad clears the flags; a later call only
 * re-sends the four ready callbacks with the held video. The default listeners are proxies: a job
 * that succeeds posts its stage's ready message with the job's data, and a job that fails posts an
 * exception message carrying the stage code. The handler reads the listener when each message
 * arrives, so it can be set or replaced at any time.
 */
package com.velreren.video.player.data.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.IVideoProvider;
import com.velreren.video.player.data.job.VideoJob;
import com.velreren.video.player.data.job.VideoJobExecutor;
import com.velreren.video.player.data.job.VideoJobListener;
import com.velreren.video.player.utils.job.Job;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobControllerImpl;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.system.preference.UserManager;
import com.velreren.video.utils.LogUtils;

/**
 * Base loader: subclasses link and submit job chains in onFullLoad, and the default listeners
 * turn finished jobs into main-thread callbacks on the data load listener.
 */
public abstract class VideoLoader {
    private static final String TAG = "Player/Data/VideoLoader";

    /**
     * Stage codes handed to onException as its first argument; they are not the message codes
     * below (episode is stage 2 but message 3), so the two sets must not be mixed.
     */
    public static final int LOAD_BASIC = 1;
    public static final int LOAD_EPISODE = 2;
    public static final int LOAD_HISTORY = 3;
    public static final int LOAD_PLAYLIST = 5;

    private static final int MSG_BASIC = 1;
    private static final int MSG_HISTORY = 2;
    private static final int MSG_EPISODE = 3;
    private static final int MSG_PLAYLIST = 4;
    private static final int MSG_EXCEPTION = 5;

    private final ILoaderContext mContext;
    private IVideo mVideo;
    private boolean mPreLoading;
    private boolean mFullLoading;
    private final VideoJobExecutor mExecutor = new VideoJobExecutor();
    /**
     * Created by the first submit and shared by every job submitted after it; cancelLoad cancels
     * and drops it, so the next submit builds a fresh one.
     */
    private JobController mController;
    private IVideoProvider.DataLoadListener mListener;

    /**
     * Bound to the main looper, so every listener callback runs on the main thread whatever thread
     * a job finished on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Read once per message; with no listener set the message is dropped, so results
            // posted before setDataLoadListener are lost.
            IVideoProvider.DataLoadListener listener = mListener;
            if (listener == null) {
                return;
            }
            switch (msg.what) {
            case MSG_BASIC:
                listener.onBasicInfoReady((IVideo) msg.obj);
                break;
            case MSG_HISTORY:
                listener.onHistoryReady((IVideo) msg.obj);
                break;
            case MSG_EPISODE:
                listener.onEpisodeReady((IVideo) msg.obj);
                break;
            case MSG_PLAYLIST:
                listener.onPlaylistReady((IVideo) msg.obj);
                break;
            case MSG_EXCEPTION:
                // Unpacks what notifyException packed: the stage in arg1, and the video and error
                // in a two-element array.
                Object[] args = (Object[]) msg.obj;
                listener.onException(msg.arg1, (IVideo) args[0], (JobError) args[1]);
                break;
            }
        }
    };

    public VideoLoader(ILoaderContext context, IVideo video) {
        mContext = context;
        mVideo = video;
    }

    public final ILoaderContext getContext() {
        return mContext;
    }

    public final IVideo getVideo() {
        return mVideo;
    }

    /**
     * The user the history and definition requests go under: the logged-in user's id, else
     * the default user id.
     */
    protected final String getUid() {
        return mContext.isLogin() ? UserManager.getUid(mContext.getContext()) : mContext.getDefaultUserId();
    }

    public final void setDataLoadListener(IVideoProvider.DataLoadListener listener) {
        mListener = listener;
    }

    /**
     * Runs the preload (the quick first phase of a two-phase loader) and the full load, each
     * once; a repeated call reports what the video already holds.
     */
    public final void fullLoad(boolean networkAvailable) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "fullLoad(" + networkAvailable + ") loading=" + mFullLoading + ", " + mVideo);
        }
        // Each flag is set before its hook runs and stays set, so a second call skips the hook
        // even if the first load has not finished.
        if (!mPreLoading) {
            mPreLoading = true;
            onPreLoad(networkAvailable);
        }
        if (!mFullLoading) {
            mFullLoading = true;
            onFullLoad(networkAvailable);
        } else {
            // No job runs again: each message carries mVideo as it stands, so the listener gets
            // all four ready callbacks even for a stage that failed or is still loading.
            notify(MSG_BASIC);
            notify(MSG_EPISODE);
            notify(MSG_HISTORY);
            notify(MSG_PLAYLIST);
        }
    }

    protected void onPreLoad(boolean networkAvailable) {
    }

    protected abstract void onFullLoad(boolean networkAvailable);

    /**
     * Clearing both flags lets the next fullLoad run the preload and full load again; messages
     * already posted to the handler are still delivered.
     */
    public final void cancelLoad() {
        if (mController != null) {
            mController.cancel();
            mController = null;
        }
        mPreLoading = false;
        mFullLoading = false;
    }

    protected final void submit(VideoJob job) {
        if (mController == null) {
            // Built with the Android context from the loader context.
            mController = new JobControllerImpl(mContext.getContext());
        }
        mExecutor.submit(mController, job);
    }

    private void notify(int what) {
        // Sends the loader's own video, not a job's data.
        mHandler.obtainMessage(what, mVideo).sendToTarget();
    }

    protected final void notifyException(int stage, IVideo video, JobError error) {
        mHandler.obtainMessage(MSG_EXCEPTION, stage, 0, new Object[] { video, error }).sendToTarget();
    }

    /**
     * Only the success and fail states post a message; a job done in any other state posts
     * nothing.
     */
    private VideoJobListener proxy(final int what, final int stage) {
        return new VideoJobListener() {
            @Override
            public void onJobDone(Job<IVideo> job) {
                if (job.getState() == Job.STATE_SUCCESS) {
                    mHandler.obtainMessage(what, job.getData()).sendToTarget();
                } else if (job.getState() == Job.STATE_FAIL) {
                    notifyException(stage, job.getData(), job.getError());
                }
            }
        };
    }

    /**
     * Each proxy is built once per loader, so every getter below returns the same instance on each
     * call.
     */
    private final VideoJobListener mBasicProxy = proxy(MSG_BASIC, LOAD_BASIC);
    private final VideoJobListener mEpisodeProxy = proxy(MSG_EPISODE, LOAD_EPISODE);
    private final VideoJobListener mHistoryProxy = proxy(MSG_HISTORY, LOAD_HISTORY);
    private final VideoJobListener mPlaylistProxy = proxy(MSG_PLAYLIST, LOAD_PLAYLIST);

    protected final VideoJobListener getDefaultBasicInfoListener() {
        return mBasicProxy;
    }

    protected final VideoJobListener getDefaultEpisodeListener() {
        return mEpisodeProxy;
    }

    protected final VideoJobListener getDefaultHistoryListener() {
        return mHistoryProxy;
    }

    protected final VideoJobListener getDefaultPlaylistListener() {
        return mPlaylistProxy;
    }
}
