/*
 * Contract for the pluggable logger behind LogRecord: it receives log lines, starts and stops
 * recording, returns log text, sends feedback and tracker reports, takes host-status and
 * push-message notices, and offers hooks named after Android service callbacks. LogRecord forwards
 * its static calls here only while a plugin is set.
 */
package com.velreren.report;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.velreren.report.upload.IFeedbackResultListener;
import com.velreren.report.upload.config.UploadExtraInfo;
import com.velreren.report.upload.config.UploadOption;
import com.velreren.report.feedback.Feedback;
import com.velreren.report.upload.tracker.Tracker;

import java.io.File;

public interface ILogRecordPlugin {

	/** 获取各个进程日志
	 * @param type 日志类型
	 * @param sizekb 日志大小，单位KB
	 */
	String getLog(LogRecordEnum.LOGTYPE type,int sizekb);
	
	boolean checkIfServiceIsRunning();
	
	/**
	 * LogRecord's short init passes false for all three flags; the domain arrives as the last
	 * argument.
	 */
	void init(Context context, boolean isLogRegister, boolean isMultiProcess,boolean isSecondProcess,final String siteDomain);
	boolean startRecord(final boolean isAuto);
    void stopRecord(boolean isAuto);
    boolean isMonkeyRunning();
	void registerLogRecordListener(ILogRecordListener mLogReportListener);
	void unregisterLogRecordListener();
	ILogRecordListener getLogRecordListener();
	void addlog(String level,String tag,String info,Throwable t);
	/**
	 * LogRecord may pass null for extra info and option, and null for the file in sendTracker.
	 */
	void sendFeedback(UploadExtraInfo uploadExtraInfo, UploadOption option, Feedback feedback,final IFeedbackResultListener iFeedbackResultListener);
	void sendTracker(UploadExtraInfo uploadExtraInfo, UploadOption option, Tracker tracker, File file, final IFeedbackResultListener iFeedbackResultListener);
	public void cancelSendReport();
	public void setJSCongfig(String js);
	public void sendHostStatus(LogRecordEnum.HOSTMODULE host, LogRecordEnum.HOSTSTATUS status);
	public void sendPushMessage(String msgid);
	
	/**
	 * LogRecord calls none of these hooks.
	 */
	void onCreate();
	void onCreateMultiProcess();
	void onHandleIntent(Intent intent);
	void onDestroy();
	void onStartCommand(Intent intent, int startId, int flags);
	IBinder onBindMultiProcess(Intent intent);
	void onStart(Intent intent, int startId);
}
