/*
 * Holds four on/off switches read when a feedback upload is assembled. Logcat and the buffer flag
 * are on by default; trace and file-delete are off.
 */
package com.velreren.report.feedback.upload;

public class FeedbackOption {
	private boolean uploadLogcat = true;
	private boolean uploadTrace = false;
	private boolean uploadIqiyiBuffer = true;
	private boolean uploadFileDelete = false;
	
	public boolean isUploadIqiyiBuffer() {
		return uploadIqiyiBuffer;
	}
	
	public void setUploadIqiyiBuffer(boolean mIsUploadIqiyiBuffer) {
		this.uploadIqiyiBuffer = mIsUploadIqiyiBuffer;
	}

	public boolean isUploadFileDelete() {
		return uploadFileDelete;
	}
	
	/**
	 * The setters for logcat, trace and file-delete carry an "Is" prefix, unlike the buffer flag's
	 * setter, so callers must match the names exactly.
	 */
	public void setIsUploadFileDelete(boolean mIsUploadFileDelete) {
		this.uploadFileDelete = mIsUploadFileDelete;
	}

	public boolean isUploadLogcat() {
		return uploadLogcat;
	}
	
	public void setIsUploadLogcat(boolean mIsUploadLogcat) {
		this.uploadLogcat = mIsUploadLogcat;
	}
	
	public boolean isUploadTrace() {
		return uploadTrace;
	}
	
	public void setIsUploadTrace(boolean mIsUploadTrace) {
		this.uploadTrace = mIsUploadTrace;
	}
	

}
