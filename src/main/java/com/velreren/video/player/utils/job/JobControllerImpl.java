/*
 * Tracks whether a job has been started or cancelled, using two flags that are only ever set and
 * never cleared, and supplies the Context it was created with.
 */
package com.velreren.video.player.utils.job;

import android.content.Context;

public class JobControllerImpl implements JobController {

	private Context context;
	private boolean started;
	
	public JobControllerImpl(Context context) {
		this.context = context;
	}

	@Override
	public Context getContext() {
		return context;
	}

    @Override
    public boolean isStarted() {
        return this.started;
    }
    
    @Override
    public void start() {
        this.started = true;
    }

    /**
     * Volatile, so a cancel from one thread is seen by isCancelled on another, while started
     * carries no such guarantee.
     */
    private volatile boolean cancelled;

    @Override
    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }
}
