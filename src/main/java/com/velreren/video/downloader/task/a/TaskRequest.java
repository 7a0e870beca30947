package com.velreren.video.downloader.task.a;

import com.velreren.video.downloader.Constants;

/** A request to the download engine: the operation and the albums it acts on. */
public class TaskRequest extends TaskBase {
	private boolean manuallyEnabled;

	public void setOperationType(Constants.OperationType type) {
		category = type;
	}

	public boolean isManuallyEnabled() {
		return manuallyEnabled;
	}

	public void setManuallyEnabled(boolean manuallyEnabled) {
		this.manuallyEnabled = manuallyEnabled;
	}
}
