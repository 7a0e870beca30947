/*
 * Links jobs into a tree. run marks a job running and calls onRun, which ends by reporting success
 * or failure. Reporting calls the listener and then runs each linked job with the same controller.
 * A cancelled controller stops a job before it starts, and after it ends it suppresses both the
 * listener call and the linked jobs. The base onRun succeeds at once, so a plain Job passes
 * straight on to its children.
 */
package com.velreren.video.player.utils.job;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of a chain. A finished job tells its listener, then runs the jobs linked after it
 * (after a failure only when runNextWhenFail is set). State: 0 idle, 1 running, 2 done, 3 failed.
 */
public class Job<T> {
	public static final int STATE_IDLE = 0;
	public static final int STATE_RUNNING = 1;
	public static final int STATE_SUCCESS = 2;
	public static final int STATE_FAIL = 3;

	private final T data;
	private final JobListener<T> listener;
	private final List<Job<T>> nextJobs = new ArrayList<Job<T>>();
	/**
	 * Declared volatile so that a thread reading the state sees the latest value written by the
	 * thread that reported the result.
	 */
	private volatile int state = STATE_IDLE;
	private JobError error;
	/**
	 * Defaults to true, so a failed job still runs its linked jobs unless this is turned off.
	 */
	private boolean runNextWhenFail = true;
	private JobController controller;

	public Job(T data, JobListener<T> listener) {
		this.data = data;
		this.listener = listener;
	}

	public T getData() {
		return data;
	}

	public JobListener<T> getListener() {
		return listener;
	}

	public int getState() {
		return state;
	}

	public JobError getError() {
		return error;
	}

	public String getName() {
		return getClass().getSimpleName();
	}

	public boolean isSuccess() {
		return state == STATE_SUCCESS;
	}

	/**
	 * What a synchronous step reports (authorization); null for the data jobs.
	 */
	public JobResult getResult() {
		return null;
	}

	public List<Job<T>> getChildren() {
		return nextJobs;
	}

	public void setRunNextWhenFail(boolean runNextWhenFail) {
		this.runNextWhenFail = runNextWhenFail;
	}

	public void link(Job<T> next) {
		if (next != null) {
			nextJobs.add(next);
		}
	}

	/**
	 * Final so that every job stores its controller and checks for cancellation before onRun. A
	 * job cancelled at this point keeps its earlier state, which is idle for a fresh job.
	 */
	public final void run(JobController controller) {
		this.controller = controller;
		if (controller != null && controller.isCancelled()) {
			return;
		}
		state = STATE_RUNNING;
		onRun(controller);
	}

	public void onRun(JobController controller) {
		notifyJobSuccess(controller);
	}

	protected JobController getJobController() {
		return controller;
	}

	public void notifyJobSuccess(JobController controller) {
		state = STATE_SUCCESS;
		done(controller, true);
	}

	public void notifyJobFail(JobController controller, JobError error) {
		this.error = error;
		state = STATE_FAIL;
		done(controller, runNextWhenFail);
	}

	private void done(JobController controller, boolean runNext) {
		if (controller != null && controller.isCancelled()) {
			return;
		}
		if (listener != null) {
			listener.onJobDone(this);
		}
		if (runNext) {
			runNext(controller);
		}
	}

	protected void runNext(JobController controller) {
		// Iterating a copy lets a running child link further jobs to this one without disturbing
		// the loop.
		for (Job<T> next : new ArrayList<Job<T>>(nextJobs)) {
			next.run(controller);
		}
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{state=" + state + ", error=" + error + "}";
	}
}
