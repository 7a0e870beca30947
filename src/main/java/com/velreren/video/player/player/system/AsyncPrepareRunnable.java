package com.velreren.video.player.player.system;

import com.velreren.video.player.utils.job.JobResult;

/**
 * Runs off the looper when no cached address exists and hands the prepare result to the
 * adapter's handler.
 */
class AsyncPrepareRunnable implements Runnable {
    private final AndroidPlayerAdapter adapter;

    AsyncPrepareRunnable(AndroidPlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        JobResult result = adapter.getCurrentVideo() != null ? new JobResult("psc_success")
                : new JobResult("psc_unknown_error");
        adapter.handler.obtainMessage(1, result).sendToTarget();
    }
}
