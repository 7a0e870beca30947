/*
 * Base of the authorization jobs: each subclass runs its check in onRun and ends it with succeed
 * or fail, which record a JobResult before notifying the job framework. The caller's JobListener
 * is wrapped, so it gets the finished job typed as AuthJob. mStopOnError decides whether a failure
 * lets the linked jobs run.
 */
package com.velreren.video.player.data.job;

import com.velreren.video.api.ApiException;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.utils.job.Job;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.player.utils.job.JobResult;

/**
 * One check before a video may play. A failed check stops the chain unless stopOnError is off;
 * its result says why ("auth_success" or the error).
 */
public abstract class AuthJob extends Job<VideoInfo> {
    public static final String SUCCESS = "auth_success";

    private JobResult mResult;
    private boolean mStopOnError = true;

    public AuthJob(VideoInfo video, final JobListener listener) {
        super(video, new com.velreren.video.player.utils.job.JobListener<VideoInfo>() {
            @Override
            public void onJobDone(Job<VideoInfo> job) {
                if (listener != null) {
                    listener.onJobDone((AuthJob) job);
                }
            }
        });
        // Field initializers have run by now, so this applies the default true: a failure stops
        // the chain.
        setRunNextWhenFail(!mStopOnError);
    }

    public void setNext(AuthJob[] next) {
        for (AuthJob job : next) {
            link(job);
        }
    }

    public void setStopOnError(boolean stopOnError) {
        mStopOnError = stopOnError;
        setRunNextWhenFail(!stopOnError);
    }

    public boolean isStopOnError() {
        return mStopOnError;
    }

    @Override
    public JobResult getResult() {
        return mResult;
    }

    protected void succeed(JobController controller) {
        mResult = new JobResult(SUCCESS);
        notifyJobSuccess(controller);
    }

    /**
     * A null exception gives a result with only the job's code; for example, fail(c,
     * "auth_no_stream", null) records auth_no_stream with a null server code and message.
     */
    protected void fail(JobController controller, String code, ApiException e) {
        String errorCode = e == null ? null : e.getCode();
        String message = e == null ? null : e.getMessage();
        mResult = new JobResult(code, errorCode, message);
        notifyJobFail(controller, new JobError(errorCode, message, e));
    }
}
