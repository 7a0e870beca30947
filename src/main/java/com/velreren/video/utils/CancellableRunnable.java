/*
 * A Runnable holding replaceable varargs parameters and a cancel flag, which run checks first.
 */
package com.velreren.video.utils;

public class CancellableRunnable implements Runnable {
	protected boolean mCancelled;
	protected Object[] mParams;

	public CancellableRunnable(Object... params) {
		mParams = params;
	}

	public void setParams(Object... params) {
		mParams = params;
	}

	public void cancel() {
		this.mCancelled = true;
	}

	@Override
	public void run() {
		if (mCancelled) {
			return;
		}
	}
}
