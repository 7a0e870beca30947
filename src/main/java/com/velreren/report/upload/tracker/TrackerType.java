/*
 * Report kinds whose toString yields a Chinese label, plus two business-type strings; the crash
 * one is what Tracker uses when no business type is given.
 */
package com.velreren.report.upload.tracker;

public enum TrackerType{
	CRASH_REPORT_DEFAULT("客户端崩溃异常"),
	ANR_REPORT("客户端ANR异常"),
	LOGRECORD_REPORT_AUTO("客户端自动发送");

	public static String _BIZTYPE_CRASH = "tv_logRecord_crash";	//自动发送异常时，biz_type标识
	public static String _BIZTYPE_AUTO ="tv_Logrecord_auto";
	private final String mShortName;
	private TrackerType(String shortname)
	{
		mShortName = shortname;
	}
	public String toString()
	{
		return mShortName;
	}
}
