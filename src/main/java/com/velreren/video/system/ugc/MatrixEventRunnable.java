package com.velreren.video.system.ugc;

import com.velreren.multiscreen.sync.MultiMatrixEvent;

/** Moves and zooms the picture as the phone did. */
class MatrixEventRunnable implements Runnable {
	private final UgcScreenActivity activity;
	private final MultiMatrixEvent event;

	MatrixEventRunnable(UgcScreenActivity activity, MultiMatrixEvent event) {
		this.activity = activity;
		this.event = event;
	}

	@Override
	public void run() {
		activity.applyMatrix(event);
	}
}
