package com.velreren.video.player.data.provider;

import com.velreren.video.player.data.job.AuthJob;
import com.velreren.video.player.data.job.JobListener;

/**
 * The job that decides the authorization: its result is the task's, and the waiting caller
 * wakes.
 */
class AuthListener implements JobListener {
    private final AuthTask mTask;

    AuthListener(AuthTask task) {
        mTask = task;
    }

    @Override
    public void onJobDone(AuthJob job) {
        mTask.authResult = job.getResult();
        mTask.safeNotify();
    }
}
