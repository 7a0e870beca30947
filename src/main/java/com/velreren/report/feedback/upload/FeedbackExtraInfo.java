/*
 * Collects optional diagnostic text sections through setters and renders them in toString() as one
 * report. The free-form otherInfo comes first, then a starred header. Each non-empty section
 * follows in a fixed order between its own start and end markers, and a starred footer closes the
 * report.
 */
package com.velreren.report.feedback.upload;

public class FeedbackExtraInfo {
	private String apkInfo;
	private String cdnInfo;
	private String tvApiRecord;
	private String clog;
	private String extraInfo;
	private String otherInfo;
	
	public String getOtherInfo() {
		return otherInfo;
	}

	public void setOtherInfo(String mOtherInfo) {
		this.otherInfo = mOtherInfo;
	}

	public void setTVApiRecord(String mTVApiRecord) {
		this.tvApiRecord = mTVApiRecord;
	}
	
	public void setApkInfo(String mApkInfo) {
		this.apkInfo = mApkInfo;
	}

	public void setCDNInfo(String mCDNInfo) {
		this.cdnInfo = mCDNInfo;
	}
	
	public void setClog(String mClog) {
		this.clog = mClog;
	}
	
	public void setExtraInfo(String mExtraInfo) {
		this.extraInfo = mExtraInfo;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// otherInfo sits above the header. Even an empty value adds a line break; only null adds
		// nothing.
		if(otherInfo != null){
			sb.append(otherInfo).append("\n");
		}else{
			sb.append("");
		}
		sb.append("*************************Extra Info Start*************************\n");
		// A section that is null or empty is left out completely, markers included.
		if(apkInfo != null && !"".equals(apkInfo)){
			sb.append(">>>>>>>>>>>APK Info Start>>>>>>>>>>>>>\n");
			// No line break is added after the APK or TVApi text, so those texts should end with
			// one themselves. The CDN, clog and extra sections get one added.
			sb.append(apkInfo);
			sb.append(">>>>>>>>>>>APK Info End>>>>>>>>>>>>>>>\n");
		}
		
		if(cdnInfo != null && !"".equals(cdnInfo)){
			sb.append(">>>>>>>>>>>CDN Info Start>>>>>>>>>>>>>\n");
			sb.append(cdnInfo+"\n");
			sb.append(">>>>>>>>>>>CDN Info End>>>>>>>>>>>>>>>\n");
		}
		
		if(tvApiRecord != null && !"".equals(tvApiRecord)){
			sb.append(">>>>>>>>>>>TVApi Record Start>>>>>>>>>>>>>\n");
			sb.append(tvApiRecord);
			sb.append(">>>>>>>>>>>TVApi Record End>>>>>>>>>>>>>>>\n");
		}
		
		if(clog != null && !"".equals(clog)){
			sb.append(">>>>>>>>>>>Clog Start>>>>>>>>>>>>>\n");
			sb.append(clog);
			sb.append("\n>>>>>>>>>>>Clog End>>>>>>>>>>>>>>>\n");
		}
		
		if(extraInfo != null && !"".equals(extraInfo)){
			// The "Other Info" markers wrap extraInfo, not otherInfo.
			sb.append(">>>>>>>>>>>Other Info Start>>>>>>>>>>>>>\n");
			sb.append(extraInfo);
			sb.append("\n>>>>>>>>>>>Other Info End>>>>>>>>>>>>>>>\n");
		}
		// The footer starts with a line break, so it is always separated from what comes before,
		// even when no section was printed.
		sb.append("\n*************************Extra Info End*************************\n");
		return sb.toString();
	}
	
}
