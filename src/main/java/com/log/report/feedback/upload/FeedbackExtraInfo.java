package com.log.report.feedback.upload;

/**
 *  Extra info of feedback.<br>
 *  You can use set.. to set some related messages
 */
public class FeedbackExtraInfo {
	/**
	 * TVApi Record
	 */
	private String tvApiRecord;
	/**
	 * APK info 
	 */
	private String apkInfo;
	/**
	 * CDN Info
	 */
	private String cdnInfo;
	/**
	 * Clog
	 */
	private String clog;
	/**
	 * Other messages you want to intro
	 */
	private String extraInfo;
	/**
	 * set TVApi record.<br>
	 * @param mTVApiRecord param TVApi record
	 */
	public void setTVApiRecord(String mTVApiRecord) {
		this.tvApiRecord = mTVApiRecord;
	}

	/**
	 * set APK Info
	 * @param mApkInfo param Apk Info
	 */
	public void setApkInfo(String mApkInfo) {
		this.apkInfo = mApkInfo;
	}

	/**
	 * set CDN Info
	 * @param mCDNInfo param CDN info
	 */
	public void setCDNInfo(String mCDNInfo) {
		this.cdnInfo = mCDNInfo;
	}

	/**
	 * set Clog Info
	 * @param mClog param Clog info
	 */
	public void setClog(String mClog) {
		this.clog = mClog;
	}

	/**
	 * set Other messages you want to intro
	 * @param mExtraInfo param Other message
	 */
	public void setExtraInfo(String mExtraInfo) {
		this.extraInfo = mExtraInfo;
	}
	
	/**
	 * Returns the extra info as formatted text.
	 */
	@Override
	public String toString() {
		StringBuilder mBuffer = new StringBuilder();
		mBuffer.append("*************************Extra Info Start*************************\n");

		// A section is written only when its field is non-null and non-empty. Sections always
		// appear in the order APK, CDN, TVApi, Clog, Other, whatever order the setters were called
		// in.
		if (apkInfo != null && !"".equals(apkInfo)) {
			mBuffer.append(">>>>>>>>>>>APK Info Start>>>>>>>>>>>>>\n");
			// APK info and the TVApi record are appended as given, with no newline added. A value
			// without a trailing newline runs into its end marker.
			mBuffer.append(apkInfo);
			mBuffer.append(">>>>>>>>>>>APK Info End>>>>>>>>>>>>>>>\n");
		}
		
		if (cdnInfo != null && !"".equals(cdnInfo)){
			mBuffer.append(">>>>>>>>>>>CDN Info Start>>>>>>>>>>>>>\n");
			// Only CDN info gets a newline after it. Clog and Other instead get one before their
			// end marker.
			mBuffer.append(cdnInfo + "\n");
			mBuffer.append(">>>>>>>>>>>CDN Info End>>>>>>>>>>>>>>>\n");
		}

		if (tvApiRecord != null && !"".equals(tvApiRecord)) {
			mBuffer.append(">>>>>>>>>>>TVApi Record Start>>>>>>>>>>>>>\n");
			mBuffer.append(tvApiRecord);
			mBuffer.append(">>>>>>>>>>>TVApi Record End>>>>>>>>>>>>>>>\n");
		}
		
		if (clog != null && !"".equals(clog)) {
			mBuffer.append(">>>>>>>>>>>Clog Start>>>>>>>>>>>>>\n");
			mBuffer.append(clog);
			mBuffer.append("\n>>>>>>>>>>>Clog End>>>>>>>>>>>>>>>\n");
		}

		if (extraInfo != null && !"".equals(extraInfo)) {
			mBuffer.append(">>>>>>>>>>>Other Info Start>>>>>>>>>>>>>\n");
			mBuffer.append(extraInfo);
			mBuffer.append("\n>>>>>>>>>>>Other Info End>>>>>>>>>>>>>>>\n");
		}

		// With no fields set, the output is just the start banner, a blank line and the end
		// banner.
		mBuffer.append("\n*************************Extra Info End*************************\n");
		return mBuffer.toString();
	}
}
