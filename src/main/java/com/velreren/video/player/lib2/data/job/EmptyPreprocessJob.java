/*
 * Finishes successfully at once without data or a listener, for places where a job must exist but
 * has nothing to do.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.utils.job.JobController;

/**
 * 啥事也不做的任务
 */
public final class EmptyPreprocessJob extends DataJob {

    private final static String TAG = "Player/Lib/Data/EmptyPreprocessJob";

    public EmptyPreprocessJob() {
        super(TAG, null, null);
    }

    @Override
    public final void onRun(JobController jobController) {
        notifyJobSuccess(jobController);
    }
}
