package com.log.report.feedback.upload;

/**
 * Feedback option info.<br>
 * You can use set.. to set correspond options.<br>
 */
public class FeedbackOption {
	/**
	 * Defaults: logcat and the app log buffer are uploaded, the trace is not, and uploaded files
	 * are kept. The class only holds these flags and does no checks.
	 */
	private boolean uploadLogcat = true;
	private boolean uploadTrace = false;
	private boolean uploadIqiyiBuffer = true;
	private boolean uploadFileDelete = false;

	/**
	 * whether upload the app log buffer.<br>
 	 * @return true means upload it,  false vice versa.<br>
	 */
	public boolean isUploadIqiyiBuffer() {
		return this.uploadIqiyiBuffer;
	}

	/**
	 * whether execute upload the app log buffer.<br>
	 * true means upload it,  false vice versa.
	 * @note Default is upload.<br>
	 * @param mIsUploadIqiyiBuffer param whether upload the app log buffer
	 */
	public void setUploadIqiyiBuffer(boolean mIsUploadIqiyiBuffer) {
		this.uploadIqiyiBuffer = mIsUploadIqiyiBuffer;
	}

	/**
	 * whether delete the uploaded file.<br>
	 * @return true means delete it,  false vice versa.
	 */
	public boolean isUploadFileDelete() {
		return this.uploadFileDelete;
	}

	/**
	 * whether delete the uploaded file.<br>
	 * true means delete it,  false vice versa.
	 * @note Default is not to delete.<br>
	 * @param mIsUploadFileDelete param whether delete the uploaded file
	 */
	public void setIsUploadFileDelete(boolean mIsUploadFileDelete) {
		// Setter and getter prefixes differ (setIsUpload.. versus isUpload..). The app buffer
		// setter uses setUpload.. instead.
		this.uploadFileDelete = mIsUploadFileDelete;
	}

	/**
	 * whether feedback it carry the Logcat.<br>
	 * true means upload it,  false vice versa.
	 * @note Default is upload log. <br>
	 * @param mIsUploadLogcat param whether feedback it carry the Logcat
	 */
	public void setIsUploadLogcat(boolean mIsUploadLogcat) {
		this.uploadLogcat = mIsUploadLogcat;
	}

	/**
	 * whether feedback it carry the Trace.<br>
	 * true means upload it,  false vice versa.
	 * @note Default is not upload trace.<br>
	 * @param mIsUploadTrace param whether feedback it carry the Trace
	 */
	public void setIsUploadTrace(boolean mIsUploadTrace) {
		this.uploadTrace = mIsUploadTrace;
	}

	/**
	 * whether feedback it carry the Trace.<br>
	 * true means upload it,  false vice versa.
	 * @return isUploadTrace
	 */
	public boolean isUploadTrace() {
		return this.uploadTrace;
	}

	/**
	 * whether feedback it carry the Logcat.<br>
	 * true means upload it,  false vice versa.
	 * @return isUploadLogcat
	 */
	public boolean isUploadLogcat() {
		return this.uploadLogcat;
	}
}
