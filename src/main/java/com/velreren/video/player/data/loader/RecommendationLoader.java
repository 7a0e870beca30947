/*
 * Loads recommendations for one video by submitting a single recommendation job and reporting its
 * outcome to a listener on the main thread. The job's listener turns success or failure into a
 * Handler message, and the Handler calls the listener with the video. mLoading blocks repeated
 * starts. The job controller is created on the first submit and dropped on cancel, so a start
 * after a cancel gets a new controller.
 */
package com.velreren.video.player.data.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.IVideoProvider;
import com.velreren.video.player.data.job.FetchRecommendationJob;
import com.velreren.video.player.data.job.VideoJob;
import com.velreren.video.player.data.job.VideoJobExecutor;
import com.velreren.video.player.data.job.VideoJobListener;
import com.velreren.video.player.utils.job.Job;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobControllerImpl;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.LogUtils;

public class RecommendationLoader {
    private static final String TAG = "RecommendationLoader";

    private static final int VIDEO_RECOMENDTAIONS_READY = 1;
    private static final int VIDEO_EXCEPTION = 2;

    private ILoaderContext mContext;
    private final IVideo mVideo;
    private JobController mController;
    private final VideoJobExecutor mExecutor = new VideoJobExecutor();
    private boolean mLoading;
    private IVideoProvider.RecommendationLoadListener mListener;

    /**
     * Bound to the main looper, so listener callbacks run on the main thread whatever thread the
     * job finishes on. mListener is read only when the message is handled, so the listener in
     * place at that moment is the one called.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "handleMessage(" + msg + ")");
            }

            switch (msg.what) {
            case VIDEO_RECOMENDTAIONS_READY:
                if (mListener != null) {
                    mListener.onRecommendationReady(mVideo);
                }
                break;
            case VIDEO_EXCEPTION:
                if (mListener != null) {
                    ExceptionHolder exception = (ExceptionHolder) msg.obj;
                    mListener.onException(mVideo, exception.code, exception.message);
                }
                break;
            default:
                break;
            }
        }
    };

    /**
     * Carries the error code and message through Message.obj; both fields stay null when the job
     * reported no error.
     */
    private class ExceptionHolder {
        String code;
        String message;

        public ExceptionHolder(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    /**
     * Only the success and failure states are forwarded; any other state reported here is ignored.
     */
    private final VideoJobListener mRecommendationsProxy = new VideoJobListener() {
        @Override
        public void onJobDone(Job<IVideo> job) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mRecommendationsProxy.onJobDone(" + job + ")");
            }

            // state 2: job succeeded, state 3: job failed
            switch (job.getState()) {
            case Job.STATE_SUCCESS:
                notifyRecommendationsReady();
                break;
            case Job.STATE_FAIL:
                notifyException(job.getError());
                break;
            default:
                break;
            }
        }
    };

    public RecommendationLoader(ILoaderContext context, IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "RecommendationLoader(" + video + ")");
        }

        mContext = context;
        mVideo = video;
    }

    /**
     * Creates the controller lazily from the context's Android context. cancelLoad nulls it, so
     * the next submit builds a fresh one.
     */
    private void submit(VideoJob header) {
        if (mController == null) {
            mController = new JobControllerImpl(mContext.getContext());
        }

        mExecutor.submit(mController, header);
    }

    public void setListener(IVideoProvider.RecommendationLoadListener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setListener(" + listener + ")");
        }

        mListener = listener;
    }

    public void startLoad(int type) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "startLoad(" + type + ") mLoading=" + mLoading);
        }

        // mLoading is set here and cleared only by cancelLoad. Once a load has started, later
        // calls do nothing until cancelLoad runs, even after the job has finished.
        if (!mLoading) {
            mLoading = true;

            VideoJob fetchRecommendationJob = new FetchRecommendationJob(mVideo, mRecommendationsProxy);

            submit(fetchRecommendationJob);
        }
    }

    public final void cancelLoad() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "cancelLoad() mLoading=" + mLoading);
        }

        // Cancels the current controller and forgets it, then clears the flag so startLoad can
        // submit again. With no load running this does nothing.
        if (mLoading) {
            if (mController != null) {
                mController.cancel();
                mController = null;
            }
            mLoading = false;
        }
    }

    protected void notifyRecommendationsReady() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyRecommendationsReady()");
        }

        Message msg = mHandler.obtainMessage(VIDEO_RECOMENDTAIONS_READY);
        msg.sendToTarget();
    }

    /**
     * A null jobError still sends an exception message, with null code and message.
     */
    protected void notifyException(JobError jobError) {
        String code = null;
        String message = null;

        if (jobError != null) {
            code = jobError.getCode();
            message = jobError.getMessage();
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyException(" + code + ", " + message + ")");
        }

        Message msg = mHandler.obtainMessage(VIDEO_EXCEPTION);
        msg.obj = new ExceptionHolder(code, message);
        msg.sendToTarget();
    }
}
