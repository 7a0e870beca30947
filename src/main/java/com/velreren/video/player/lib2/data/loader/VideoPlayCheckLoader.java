/*
 * Runs one check job for a video and reports its result to a PlayCheckListener on the main thread.
 * startLoad5 picks the job by live status and player readiness, and every choice is wired to
 * playCheckProxy. The proxy turns job state 2 into a success message and state 3 into an exception
 * message. The main-looper handler then calls the listener that is set when the message is
 * handled. The JobController is created on the first start and reused by later starts.
 */
package com.velreren.video.player.lib2.data.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.IVideoProvider;
import com.velreren.sdk.player.data.job.EmptyJob;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobExecutor;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.Job;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerImpl;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.player.lib2.data.job.AuthLiveChannelIdJob;
import com.velreren.video.player.lib2.data.job.AuthTvQidJob;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.utils.LogUtils;

public final class VideoPlayCheckLoader {

    private static final String TAG = "Player/Lib/Data/VideoPlayCheckLoader";

    // Handler message ids
    private static final class MessageId {
        static final int PLAY_CHECK_SUCCESS = 1;
        static final int PLAY_CHECK_EXCEPTION = 2;
    }

    private LoaderEnvironment loaderContext;
    private IVideo video;

    final private VideoJobExecutor jobExecutor = new VideoJobExecutor();
    /**
     * Created on the first startLoad5 with a non-null video and kept for every later start.
     */
    private JobController jobController;

    private IVideoProvider.PlayCheckListener playCheckListener;

    final private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "handleMessage(" + msg + ")");
            }
            switch (msg.what) {
                case MessageId.PLAY_CHECK_SUCCESS:
                    if (playCheckListener != null) {
                        // Success passes the current video field, because no video travels in the
                        // success message.
                        playCheckListener.onPlayCheckSuccess(video);
                    }
                    break;
                case MessageId.PLAY_CHECK_EXCEPTION:
                    if (playCheckListener != null) {
                        // ErrorInfo holds the video captured in notifyPlayCheckException2 along
                        // with the error.
                        ErrorInfo info = (ErrorInfo) msg.obj;
                        playCheckListener.onPlayCheckException(info.video, info.error);
                    }
                    break;
            }
        }
    };

    private final VideoJobListener playCheckProxy = new VideoJobListener() {
        @Override
        public final void onJobDone(Job<IVideo> job) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mPlayCheckProxy.onJobDone(" + job + ")");
            }
            // States other than 2 and 3 send nothing.
            switch (job.getState()) {
                case 2:
                    notifyPlayCheckSuccess();
                    break;
                case 3:
                    notifyPlayCheckException2(job.getError());
                    break;
            }
        }
    };

    /**
     * Bundles video and error because a Message carries a single obj.
     */
    private static final class ErrorInfo {
        IVideo video;
        JobError error;

        public ErrorInfo(IVideo video, JobError error) {
            this.video = video;
            this.error = error;
        }
    }

    public VideoPlayCheckLoader(LoaderEnvironment loaderContext,
            IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "VideoPlayCheckLoader(" + video + ")");
        }
        this.loaderContext = loaderContext;
        this.video = video;
    }

    public final void setPlayCheckListener(IVideoProvider.PlayCheckListener playCheckListener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setListener(" + playCheckListener + ")");
        }
        this.playCheckListener = playCheckListener;
    }

    public final void startLoad5() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "startLoad()");
        }
        // With a null video nothing is submitted and no callback ever fires.
        if (video != null) {
            VideoJob job = null;
            if (video.isLive()) {
                // For a live video, if the player manager is not ready an empty job is run
                // instead, so the listener still gets a result through the same proxy.
                if (PlayerManager.getInstance().isReady()) {
                    job = new AuthLiveChannelIdJob(video, playCheckProxy);
                } else {
                    job = new EmptyJob(video, playCheckProxy);
                }
            } else {
                job = new AuthTvQidJob(video, playCheckProxy);
            }

            if (jobController == null) {
                jobController = new JobControllerImpl(loaderContext.getContext());
            }
            // Each call submits a new job, so calling twice runs two checks and may produce two
            // callbacks.
            jobExecutor.submit(jobController, job);
        }
    }

    protected final void notifyPlayCheckSuccess() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyPlaycheckSuccess()");
        }
        handler.obtainMessage(MessageId.PLAY_CHECK_SUCCESS).sendToTarget();
    }

    protected final void notifyPlayCheckException2(JobError error) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyPlayCheckException(" + error + ")");
        }
        Message msg = handler.obtainMessage(MessageId.PLAY_CHECK_EXCEPTION);
        // The video is captured here, so a failure reports the video as it is at this moment.
        msg.obj = new ErrorInfo(video, error);
        msg.sendToTarget();
    }

}
