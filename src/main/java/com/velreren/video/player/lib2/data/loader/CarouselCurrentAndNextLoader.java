/*
 * Fetches the current carousel channel detail for one video and reports the outcome to a listener
 * on the main thread. startLoad submits a single FetchCurrentChannelDetailJob whose listener is
 * the internal proxy, not the caller's listener. When the job finishes, the proxy maps its state
 * to notifyCurrentProgramReady or notifyException. Those methods post messages that the
 * main-looper handler turns into listener callbacks. The listener field is read only when a
 * message is delivered, so setListener can be called before or after startLoad.
 */
package com.velreren.video.player.lib2.data.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.IVideoProvider;
import com.velreren.sdk.player.data.job.VideoJobExecutor;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.Job;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerImpl;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.player.lib2.data.job.FetchCurrentChannelDetailJob;
import com.velreren.video.utils.LogUtils;

public final class CarouselCurrentAndNextLoader {

    /**
     * Set by the first startLoad and never cleared in this class, so each instance submits at most
     * one job; later startLoad calls just log and return.
     */
    private boolean loading;
    private IVideo video;
    private IVideoProvider.CurrentCarouselChannelDetailLoadListener listener;
    private final VideoJobExecutor jobExecutor = new VideoJobExecutor();
    /**
     * Created from the environment's context on the first startLoad and reused by any later
     * submit.
     */
    private JobController jobController;
    private LoaderEnvironment environment;

    /**
     * Bound to the main looper so the listener is always called on the main thread, whatever
     * thread posted the message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/CarouselCurrentAndNextLoader", "handleMessage(" + message + ")");
            }

            // What 1 comes from notifyCurrentProgramReady and what 2 from notifyException; any
            // other code is ignored. If no listener is set when the message is delivered, the
            // result is dropped.
            switch (message.what) {
                case 1:
                    if (listener != null) {
                        listener.onCurrentChannelDetailReady(video);
                    }
                    break;

                case 2:
                    if (listener != null) {
                        // Only notifyException posts what 2, and it always attaches an ErrorInfo;
                        // its code and message may both be null.
                        ErrorInfo errorInfo = (ErrorInfo) message.obj;
                        listener.onException(video, errorInfo.code, errorInfo.message);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    private final VideoJobListener mCurrentProgramListProxy = new VideoJobListener() {

        @Override
        public final void onJobDone(Job<IVideo> job) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/CarouselCurrentAndNextLoader", "mCurrentProgramListProxy.onJobDone(" + job + ")");
            }
            // State 2 is handled as success and 3 as failure; any other state produces no message,
            // so the listener hears nothing for it.
            switch (job.getState()) {
                case 2:
                    notifyCurrentProgramReady();
                    return;

                case 3:
                    notifyException(job.getError());
                    break;

                default:
                    break;
            }
        }
    };

    public CarouselCurrentAndNextLoader(LoaderEnvironment environment, IVideo iVideo) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/CarouselCurrentAndNextLoader", "CarouselCurrentAndNextLoader(" + iVideo + ")");
        }
        this.environment = environment;
        this.video = iVideo;
    }

    public final void setListener(IVideoProvider.CurrentCarouselChannelDetailLoadListener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/CarouselCurrentAndNextLoader", "setListener(" + listener + ")");
        }
        this.listener = listener;
    }

    public final void startLoad() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/CarouselCurrentAndNextLoader", "startLoad() mLoading=" + loading);
        }

        if (loading) {
            return;
        }

        loading = true;

        // The job reports to the proxy, not to the listener directly, so every result is routed
        // through the handler.
        FetchCurrentChannelDetailJob nextJob = new FetchCurrentChannelDetailJob(video, mCurrentProgramListProxy);
        if (jobController == null) {
            jobController = new JobControllerImpl(environment.getContext());
        }
        jobExecutor.submit(jobController, nextJob);
    }

    protected final void notifyCurrentProgramReady() {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/CarouselCurrentAndNextLoader", "notifyCurrentProgramReady()");
        }

        // send the message to the main thread handler
        handler.obtainMessage(1).sendToTarget();
    }

    protected final void notifyException(JobError error) {
        String code = null;
        String msg = null;
        // A null error still produces an onException call, with null code and message.
        if (error != null) {
            code = error.getCode();
            msg = error.getMessage();
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/CarouselCurrentAndNextLoader", "notifyException(" + code + ", " + msg + ")");
        }

        // send the error message to the main thread handler
        Message message = handler.obtainMessage(2);
        message.obj = new ErrorInfo(code, msg);
        message.sendToTarget();
    }

    /**
     * Carries the error code and message through Message.obj, since a Message holds a single
     * object.
     */
    private static final class ErrorInfo {
        String code;
        String message;

        public ErrorInfo(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
