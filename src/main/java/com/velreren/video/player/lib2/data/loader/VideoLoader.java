/*
 * Base loader that runs job chains for one video and turns each job's completion into a
 * DataLoadListener callback on the main thread. Subclasses build chains in onFullLoad2, wire jobs
 * to the proxy listeners returned by the getters, and pass the head job to submitJob. Each proxy
 * maps job state 2 to a ready notice and state 3 to an exception notice tagged with a stage.
 * Notices become Handler messages on the main looper, where EventHandler calls whichever listener
 * is set at that moment. fullLoad2 and cancelLoad2 share the preLoading and fullLoading flags and
 * the lazily created JobController, so a load runs once until it is cancelled.
 */
package com.velreren.video.player.lib2.data.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velreren.sdk.performance.GlobalPerformanceTracker;
import com.velreren.sdk.player.ILogTagProvider;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.IVideoProvider;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobExecutor;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.Job;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerImpl;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.utils.LogUtils;

public class VideoLoader implements ILogTagProvider {

    private static final String TAG = "Player/Lib/Data/VideoLoader";

    // Handler message ids
    private static final class MessageId {
        /**
         * Message what codes that EventHandler switches on; each one needs a matching case there
         * or its message is dropped.
         */
        static final int BASIC_INFO_READY = 1;
        static final int HISTORY_READY = 2;
        static final int EPISODE_READY = 3;
        static final int PLAYLIST_READY = 4;
        static final int EXCEPTION = 5;
        static final int FULL_EPISODE_READY = 6;
        static final int UPDATE_BITSTREAM_READY = 7;
    }

    // Stage reported to onException
    private static final class LoadStage {
        /**
         * Put in arg1 of the exception message and handed to onException as its first argument.
         */
        static final int LOAD_BASIC = 1;
        static final int LOAD_EPISODE = 2;
        static final int LOAD_HISTORY = 3;
        static final int LOAD_PLAYLIST = 5;
        static final int LOAD_AUTH_VIP = 6;
    }

    private LoaderEnvironment loaderContext;
    private IVideo video;

    /**
     * Set on the first fullLoad2 and cleared only by cancelLoad2. fullLoading also decides whether
     * fullLoad2 starts jobs or replays ready notices.
     */
    private boolean preLoading;
    private boolean fullLoading;

    final private VideoJobExecutor jobExecutor = new VideoJobExecutor();
    /**
     * Created lazily in submitJob and dropped in cancelLoad2, so after a cancel the next submit
     * gets a fresh controller.
     */
    private JobController jobController;

    /**
     * Read when each message is handled, not when it is posted; if it is null at that point, the
     * notice is lost.
     */
    private IVideoProvider.DataLoadListener dataLoadListener;

    /**
     * Bound to the main looper, so listener callbacks run on the main thread whatever thread
     * finishes a job, and in the order the notices were posted.
     */
    final private Handler handler = new EventHandler(Looper.getMainLooper());

    public VideoLoader(LoaderEnvironment loaderContext, IVideo video) {
        this.loaderContext = loaderContext;
        this.video = video;
    }

    @Override
    public String getName() {
        return TAG;
    }

    // Ready
    protected final void notifyBasicInfoReady(IVideo video) {
        // The video travels as msg.obj, and EventHandler casts it back to IVideo.
        handler.obtainMessage(MessageId.BASIC_INFO_READY, video).sendToTarget();
    }

    protected final void notifyHistoryReady(IVideo video) {
        handler.obtainMessage(MessageId.HISTORY_READY, video).sendToTarget();
    }

    protected final void notifyEpisodeReady(IVideo video) {
        handler.obtainMessage(MessageId.EPISODE_READY, video).sendToTarget();
    }

    protected final void notifyFullEpisodeReady(IVideo video) {
        handler.obtainMessage(MessageId.FULL_EPISODE_READY, video).sendToTarget();
    }

    protected final void notifyPlaylistReady(IVideo video) {
        handler.obtainMessage(MessageId.PLAYLIST_READY, video).sendToTarget();
    }

    // Exception
    protected final void notifyException2(int stage, IVideo video, JobError error) {
        // Code and message are extracted only for the debug log; a null error still reaches
        // onException as null.
        String errCode = null;
        String errMsg = null;
        if (error != null) {
            errCode = error.getCode();
            errMsg = error.getMessage();
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyException(" + video + ", " + errCode + ", " + errMsg + ")");
        }
        Message msg = handler.obtainMessage(MessageId.EXCEPTION);
        msg.arg1 = stage;
        // A Message carries one object, so video and error are bundled together while the stage
        // rides in arg1.
        msg.obj = new LoadResult(video, error);
        msg.sendToTarget();
    }

    // EXTRA
    protected final void notifyUpdateBitStreamReady(IVideo video) {
        handler.obtainMessage(MessageId.UPDATE_BITSTREAM_READY, video)
                .sendToTarget();
    }

    // Handler
    private final class EventHandler extends Handler {

        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "MyEventListener.handleMessage(" + msg + ")");
            }
            // Message ids not listed here fall through and are ignored.
            switch (msg.what) {
                case MessageId.BASIC_INFO_READY:
                    if (dataLoadListener != null) {
                        IVideo video = (IVideo) msg.obj;
                        dataLoadListener.onBasicInfoReady(video);
                    }
                    break;
                case MessageId.HISTORY_READY:
                    if (dataLoadListener != null) {
                        IVideo video = (IVideo) msg.obj;
                        dataLoadListener.onHistoryReady(video);
                    }
                    break;
                case MessageId.EPISODE_READY:
                    if (dataLoadListener != null) {
                        IVideo video = (IVideo) msg.obj;
                        dataLoadListener.onEpisodeReady(video);
                    }
                    break;
                case MessageId.PLAYLIST_READY:
                    if (dataLoadListener != null) {
                        IVideo video = (IVideo) msg.obj;
                        dataLoadListener.onPlaylistReady(video);
                    }
                    break;
                case MessageId.FULL_EPISODE_READY:
                    if (dataLoadListener != null) {
                        IVideo video = (IVideo) msg.obj;
                        dataLoadListener.onFullEpisodeReady(video);
                    }
                    break;
                case MessageId.EXCEPTION:
                    if (dataLoadListener != null) {
                        int faileCode = msg.arg1;
                        LoadResult result = (LoadResult) msg.obj;
                        // faileCode is the LoadStage value that notifyException2 put in arg1.
                        dataLoadListener.onException(faileCode, result.video, result.error);
                    }
                    break;
                case MessageId.UPDATE_BITSTREAM_READY:
                    if (dataLoadListener != null) {
                        IVideo video = (IVideo) msg.obj;
                        dataLoadListener.onUpdateBitStreamReady(video);
                    }
                    break;
            }
        }
    }

    // Job Listener
    private final VideoJobListener playlistProxy = new VideoJobListener() {
        @Override
        public final void onJobDone(Job<IVideo> job) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mPlaylistProxy.onJobDone(" + job + ")");
            }
            // Only states 2 and 3 produce a notice, and any other state is ignored; the proxies
            // below follow the same pattern, except that updateBitStreamProxy also ignores state
            // 3.
            switch (job.getState()) {
                case 2:
                    notifyPlaylistReady(job.getData());
                    break;
                case 3:
                    notifyException2(LoadStage.LOAD_PLAYLIST, job.getData(),
                            job.getError());
                    break;
            }
        }
    };

    private final VideoJobListener historyProxy = new VideoJobListener() {
        @Override
        public final void onJobDone(Job<IVideo> job) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mHistoryProxy.onJobDone(" + job + ")");
            }
            switch (job.getState()) {
                case 2:
                    notifyHistoryReady(job.getData());
                    // Set on both outcomes, so the tracker is marked once history either arrives
                    // or fails.
                    GlobalPerformanceTracker.instance().setFirstPrepared(true);
                    break;
                case 3:
                    notifyException2(LoadStage.LOAD_HISTORY, job.getData(),
                            job.getError());
                    GlobalPerformanceTracker.instance().setFirstPrepared(true);
                    break;
            }
        }
    };

    private final VideoJobListener episodeProxy = new VideoJobListener() {
        @Override
        public final void onJobDone(Job<IVideo> job) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mEpisodeProxy.onJobDone(" + job + ")");
            }
            switch (job.getState()) {
                case 2:
                    notifyEpisodeReady(job.getData());
                    break;
                case 3:
                    notifyException2(LoadStage.LOAD_EPISODE, job.getData(),
                            job.getError());
                    break;
            }
        }
    };

    private final VideoJobListener fullEpisodeProxy = new VideoJobListener() {
        @Override
        public final void onJobDone(Job<IVideo> job) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mFullEpisodeProxy.onJobDone(" + job + ")");
            }
            switch (job.getState()) {
                case 2:
                    notifyFullEpisodeReady(job.getData());
                    break;
                case 3:
                    // Full episode failures reuse LOAD_EPISODE, so onException cannot tell them
                    // apart from plain episode failures by stage alone.
                    notifyException2(LoadStage.LOAD_EPISODE, job.getData(),
                            job.getError());
                    break;
            }
        }
    };

    private final VideoJobListener basicProxy = new VideoJobListener() {
        @Override
        public final void onJobDone(Job<IVideo> job) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mBasicProxy.onJobDone(" + job + ")");
            }
            switch (job.getState()) {
                case 2:
                    notifyBasicInfoReady(job.getData());
                    break;
                case 3:
                    notifyException2(LoadStage.LOAD_BASIC, job.getData(),
                            job.getError());
                    break;
            }
        }
    };

    private final VideoJobListener authVipProxy = new VideoJobListener() {

        @Override
        public final void onJobDone(Job<IVideo> job) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mAuthVipProxy.onJobDone(" + job + ")");
            }
            switch (job.getState()) {
                case 2:
                    // Success is reported as basic info ready, the same notice basicProxy sends;
                    // only a failure carries its own stage.
                    notifyBasicInfoReady(job.getData());
                    break;
                case 3:
                    notifyException2(LoadStage.LOAD_AUTH_VIP, job.getData(),
                            job.getError());
                    break;
            }
        }

    };

    private final VideoJobListener updateBitStreamProxy = new VideoJobListener() {
        @Override
        public final void onJobDone(Job<IVideo> job) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mUpdateBitStreamProxy.onJobDone(" + job + ")");
            }
            switch (job.getState()) {
                case 2:
                    notifyUpdateBitStreamReady(job.getData());
                    break;
                case 3:
                    // A failure sends no notice, so the listener hears nothing when a bitstream
                    // update fails.
                    break;
            }
        }
    };

    /**
     * These getters hand subclasses the shared proxies. Several jobs may share one proxy, and each
     * completion posts its own notice.
     */
    protected final VideoJobListener getBasicListener() {
        return basicProxy;
    }

    protected final VideoJobListener getEpisodeListener() {
        return episodeProxy;
    }

    protected final VideoJobListener getHistoryListener() {
        return historyProxy;
    }

    protected final VideoJobListener getPlaylistListener() {
        return playlistProxy;
    }

    protected final VideoJobListener getFullEpisodeListener() {
        return fullEpisodeProxy;
    }

    protected final void submitJob(VideoJob job) {
        // jobExecutor is created once and reused; only the controller is replaced after a cancel.
        if (jobController == null) {
            jobController = new JobControllerImpl(loaderContext.getContext());
        }
        jobExecutor.submit(jobController, job);
    }

    // Load
    public final void setDataLoadListener(IVideoProvider.DataLoadListener dataLoadListener) {
        this.dataLoadListener = dataLoadListener;
    }

    public final IVideo getVideo2() {
        return video;
    }

    public final void setVideo(IVideo video) {
        // Replaces the video used by later chains and replays; jobs already submitted are not told
        // of the change.
        this.video = video;
    }

    public final LoaderEnvironment getLoaderContext() {
        return loaderContext;
    }

    public final void fullLoad2(boolean networkAvailable) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "fullLoad()"
                    + " mFullLoading=" + fullLoading
                    + ", mPreLoading=" + preLoading
                    + "networkAvaliable" + networkAvailable);
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "preLoad()"
                + " mFullLoading=" + fullLoading
                + ", mPreLoading=" + preLoading);
        }

        // Preload
        if (!preLoading) {
            // onPreLoad runs once per load cycle; repeat calls skip it until cancelLoad2 clears
            // the flag.
            preLoading = true;
            onPreLoad();
        }

        // Full Load
        if (!fullLoading) {
            // The flag is set before onFullLoad2, so a nested fullLoad2 made from inside it
            // replays notices instead of building a second chain.
            fullLoading = true;
            onFullLoad2(networkAvailable);
        } else {
            // Replay path. For example, a second fullLoad2 after the first, with no cancel in
            // between, starts no jobs. It posts basic, episode, history and playlist ready for the
            // current video, in that order, whether the first load finished or failed.
            notifyBasicInfoReady(video);
            notifyEpisodeReady(video);
            notifyHistoryReady(video);
            notifyPlaylistReady(video);
        }
    }

    /**
     * Hooks for subclasses; both default to doing nothing.
     */
    protected void onPreLoad() {
    }

    protected void onFullLoad2(boolean networkAvailable) {
    }

    public final void cancelLoad2() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "cancelLoad()"
                    + " mFullLoading=" + fullLoading
                    + ", mPreLoading=" + preLoading);
        }
        // With neither flag set there is nothing to cancel, so the call does nothing even if a
        // controller exists.
        if (fullLoading || preLoading) {
            if (jobController != null) {
                jobController.cancel();
                // Messages already posted to the handler are not removed, so notices from before
                // the cancel can still arrive.
                jobController = null;
            }
            fullLoading = false;
            // Clearing both flags lets the next fullLoad2 rerun onPreLoad and onFullLoad2.
            preLoading = false;
        }
    }

    /**
     * Pairs video and error for the exception message; only EventHandler reads it.
     */
    private static final class LoadResult {
        IVideo video;
        JobError error;

        public LoadResult(IVideo video, JobError error) {
            this.video = video;
            this.error = error;
        }
    }
}
