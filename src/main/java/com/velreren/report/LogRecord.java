/*
 * Routes logging, recording, log retrieval and report sending to the stored ILogRecordPlugin, and
 * sends feedback directly through FeedbackSender. State is two unsynchronized static fields: the
 * plugin from setLogRecordPlugin and the Context from init. Order matters: init forwards only to a
 * plugin already set, and the fallback recording service needs init's Context.
 */
package com.velreren.report;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.velreren.report.feedback.FeedbackSender;
import com.velreren.report.feedback.FeedbackType;
import com.velreren.report.feedback.IFeedbackCallback;
import com.velreren.report.feedback.upload.FeedbackExtraInfo;
import com.velreren.report.feedback.upload.FeedbackOption;
import com.velreren.report.log.LogFiles;
import com.velreren.report.log.LogcatReader;
import com.velreren.report.log.logcat.reader.LogcatReaderLoader;
import com.velreren.report.log.logcat.service.LogcatRecordingService;
import com.velreren.report.provider.FeedbackProvider;

import com.velreren.report.upload.IFeedbackResultListener;
import com.velreren.report.upload.config.UploadExtraInfo;
import com.velreren.report.upload.config.UploadOption;
import com.velreren.report.feedback.Feedback;
import com.velreren.report.upload.tracker.Tracker;

import java.io.File;

/**
 * Static front for one ILogRecordPlugin. Without a plugin, recording runs the logcat recording
 * service of this package; every other call does nothing, or returns false, null or
 * LOGRECORD_ISNOT_READY.
 */
public class LogRecord {

	/**
	 * Null until setLogRecordPlugin; every forwarding method tests it on each call, so setting
	 * null later returns these calls to their no-plugin behaviour.
	 */
	private static ILogRecordPlugin mLogRecord;
	/**
	 * Returned by the log getters in place of log text when no plugin is set, so callers get this
	 * marker rather than null.
	 */
	private static String LOGRECORD_ISNOT_READY = "LOGRECORD_ISNOT_READY";
	private static Context mContext;
	/**
	 * Set this before init: init forwards to the plugin present at that moment, so a plugin set
	 * afterwards is never initialized through this class.
	 */
	public static void setLogRecordPlugin(ILogRecordPlugin mLogRecord) {
		LogRecord.mLogRecord = mLogRecord;
	}

	/**
	 * Each level wrapper passes its letter (V, M, D, I, W, E) to addlog, with a null Throwable in
	 * the two-argument form; without a plugin the message is dropped, not buffered.
	 */
	public static void v(String tag, String info) {
		v(tag,info,null);
	}
	
	public static void v(String tag, String info, Throwable t) {
		if(mLogRecord!=null){
			mLogRecord.addlog("V", tag, info, t);
		}
	}

	public static void m(String tag, String info) {
		m(tag,info,null);
	}
	
	public static void m(String tag, String msg, Throwable tr) {
		if(mLogRecord!=null){
			mLogRecord.addlog("M", tag, msg, tr);
		}
	}
	
	public static void d(String tag, String info) {
		d(tag,info,null);
	}
	
	public static void d(String tag, String info, Throwable t) {
		if(mLogRecord!=null){
			mLogRecord.addlog("D", tag, info, t);
		}
	}

	public static void i(String tag, String info) {
		i(tag,info,null);
	}
	
	public static void i(String tag, String info, Throwable t) {
		if(mLogRecord!=null){
			mLogRecord.addlog("I", tag, info, t);
		}
	}

	public static void w(String tag, String info) {
		w(tag,info,null);
	}
	
	public static void w(String tag, String info, Throwable t) {
		if(mLogRecord!=null){
			mLogRecord.addlog("W", tag, info, t);
		}
	}
	
	public static void e(String tag, String info) {
		e(tag,info,null);
	}
	
	public static void e(String tag, String info, Throwable t) {
		if(mLogRecord!=null){
			mLogRecord.addlog("E", tag, info, t);
		}
	}
	
	public static void registerLogRecordListener(ILogRecordListener mLogReportListener){
		if(mLogRecord!=null){
			mLogRecord.registerLogRecordListener(mLogReportListener);
		}
	}
	
	public static void unregisterLogRecordListener(){
		if(mLogRecord!=null){
			mLogRecord.unregisterLogRecordListener();
		}
	}
	
	public static boolean startRecord(){
		return startRecord(false);
	}
	
	/**
	 * Without a plugin this starts the logcat recording service; false before init.
	 */
	public static boolean startRecord(boolean isAuto){
		// A set plugin takes over fully and its result is returned as is; the fallback below is
		// then never used.
		if(mLogRecord!=null){
			return mLogRecord.startRecord(isAuto);
		}
		if(mContext==null){
			return false;
		}
		// Fallback: the service gets a reader loader under the extra key loader; true only means
		// the start was requested, not that the service runs.
		mContext.startService(new Intent(mContext, LogcatRecordingService.class).putExtra("loader",
				LogcatReaderLoader.create(mContext)));
		return true;
	}

	public static void stopRecord(){
		stopRecord(false);
	}
	
	/**
	 * Mirrors startRecord: plugin first, else the same service class is stopped; before init with
	 * no plugin this does nothing.
	 */
	public static void stopRecord(boolean isAuto){
		if(mLogRecord!=null){
			mLogRecord.stopRecord(isAuto);
		}else if(mContext!=null){
			mContext.stopService(new Intent(mContext, LogcatRecordingService.class));
		}
	}
	
	/**
	 * packageName is not used; all three flags go to the plugin as false.
	 */
	public static void init(Context context, String DomianName,
            String packageName) {
		init(context,false,false,false,DomianName);
	}

	public static void init(Context context, boolean isLogRegister, boolean isMultiProcess,boolean isSecondProcess,
            String DomianName) {
		mContext = context;
		if(mLogRecord!=null){
			mLogRecord.init(context, isLogRegister, isMultiProcess,isSecondProcess, DomianName);
		}
	}
	
	public static boolean isMonkeyRunning(){
		// Asks the plugin and gives false without one, unlike isMonkeyRunning(Context), which asks
		// ActivityManager directly.
		return mLogRecord!=null?mLogRecord.isMonkeyRunning():false;
	}
	
	public static String getAllLog(){
		// The unsized getters pass -1 as sizekb while the sized ones pass the caller's value; all
		// of them give LOGRECORD_ISNOT_READY without a plugin.
		return mLogRecord!=null?mLogRecord.getLog(LogRecordEnum.LOGTYPE.ALL, -1):LOGRECORD_ISNOT_READY;
	}
	
	public static String getIqiyiLog(){
		return mLogRecord!=null?mLogRecord.getLog(LogRecordEnum.LOGTYPE.IQIYI, -1):LOGRECORD_ISNOT_READY;
	}
	
	public static String getLogcat(){
		return mLogRecord!=null?mLogRecord.getLog(LogRecordEnum.LOGTYPE.LOGCAT, -1):LOGRECORD_ISNOT_READY;
	}
	
	public static String getSpecifiedSizeAllLog(int sizekb){
		return mLogRecord!=null?mLogRecord.getLog(LogRecordEnum.LOGTYPE.ALL, sizekb):LOGRECORD_ISNOT_READY;
	}
	
	public static String getSpecifiedSizeLogcat(int sizekb){
		return mLogRecord!=null?mLogRecord.getLog(LogRecordEnum.LOGTYPE.LOGCAT, sizekb):LOGRECORD_ISNOT_READY;
	}

	public static String getSpecifiedSizeIqiyiLogBuffer(int sizekb){
		return mLogRecord!=null?mLogRecord.getLog(LogRecordEnum.LOGTYPE.IQIYI, sizekb):LOGRECORD_ISNOT_READY;
	}
	
	public static boolean checkIfServiceIsRunning(){
		return mLogRecord!=null?mLogRecord.checkIfServiceIsRunning():false;
	}
	
	/**
	 * The shorter overloads pass null for extra info and option, and every sendTracker passes a
	 * null file except the screenImageFile overload.
	 */
	public static void sendFeedback(UploadExtraInfo uploadExtraInfo, UploadOption option,Feedback feedback,final IFeedbackResultListener iFeedbackResultListener) {
		if(mLogRecord!=null){
			mLogRecord.sendFeedback(uploadExtraInfo, option,feedback, iFeedbackResultListener);
		}
	}

	public static void sendTracker(UploadExtraInfo uploadExtraInfo, UploadOption option,Tracker feedtrackerback,final IFeedbackResultListener iFeedbackResultListener) {
		if(mLogRecord!=null){
			mLogRecord.sendTracker(uploadExtraInfo, option, feedtrackerback, null, iFeedbackResultListener);
		}
	}
	
	public static void sendFeedback(Feedback feedback,final IFeedbackResultListener iFeedbackResultListener) {
		if(mLogRecord!=null){
			mLogRecord.sendFeedback(null, null, feedback, iFeedbackResultListener);
		}
	}
	
	public static void sendTracker(Tracker feedtrackerback,final IFeedbackResultListener iFeedbackResultListener) {
		if(mLogRecord!=null){
			mLogRecord.sendTracker(null, null, feedtrackerback, null,iFeedbackResultListener);
		}
	}

	public static void sendTracker(Tracker feedtrackerback,File screenImageFile, UploadExtraInfo uploadExtraInfo, UploadOption option,final IFeedbackResultListener iFeedbackResultListener) {
		if(mLogRecord!=null){
			mLogRecord.sendTracker(uploadExtraInfo, option, feedtrackerback, screenImageFile,iFeedbackResultListener);
		}
	}

	public static void cancelSendReport() {
		if(mLogRecord!=null){
			mLogRecord.cancelSendReport();
		}
	}
	
	public static ILogRecordListener getLogRecordListener(){
		return mLogRecord!=null?mLogRecord.getLogRecordListener():null;
	}

	public static void setJSCongfig(String js){
		if(mLogRecord!=null){
			mLogRecord.setJSCongfig(js);
		}
	}
	
	public static void sendHostStatus(LogRecordEnum.HOSTMODULE host, LogRecordEnum.HOSTSTATUS status){
		if(mLogRecord!=null){
			mLogRecord.sendHostStatus(host, status);
		}
	}
	
	public static void sendPushMessage(String msgid){
		if(mLogRecord!=null){
			mLogRecord.sendPushMessage(msgid);
		}
	}

	/**
	 * These setters act on the FeedbackProvider singleton whether or not a plugin is set.
	 */
	public static void setVersionCode(String versionCode) {
		FeedbackProvider.getInstance().setVersionCode(versionCode);
	}

	public static void setFeedbackContentTAG(String tag) {
		FeedbackProvider.getInstance().setContentTag(tag);
	}

	public static void setFeedbackType(FeedbackType type) {
		FeedbackProvider.getInstance().setType(type);
	}

	/**
	 * Whether a monkey test drives the device.
	 */
	public static boolean isMonkeyRunning(Context context) {
		// The context argument is not used; the answer comes from ActivityManager.isUserAMonkey
		// alone.
		return ActivityManager.isUserAMonkey();
	}

	/**
	 * Sends a feedback of the set type, tag and version whose record is the extra info and the
	 * report files the option names (log, trace, logcat); the listener gets the feedback id.
	 */
	public static void sendFeedbackInputStream(FeedbackExtraInfo info, final FeedbackOption option,
			final com.velreren.report.listener.IFeedbackResultListener listener) {
		// String.valueOf turns a null info into the text null, so the record then starts with that
		// word instead of failing.
		StringBuilder record = new StringBuilder(String.valueOf(info));
		// Both File handles are taken once, before reading, so the success callback deletes
		// exactly the files that were read.
		final File log = LogFiles.getFile(null, 0);
		final File trace = LogFiles.getFile(null, 1);
		record.append(readFile(log));
		// option must not be null: its flags are read here and again in the success callback.
		if (option.isUploadTrace()) {
			record.append(readFile(trace));
		}
		if (option.isUploadLogcat()) {
			record.append(LogcatReader.readLogcat(51200));
		}
		// Stamped when sending starts, before the outcome is known, so a failed send still moves
		// this time.
		FeedbackProvider.lastFeedbackTime = System.currentTimeMillis();
		FeedbackSender.getInstance().send(FeedbackProvider.getInstance().createFeedback(record.toString()),
				new IFeedbackCallback() {
					@Override
					public void onSuccess(String feedbackId) {
						// Files are removed only after a successful send and only when the option
						// asks; the trace is deleted just if it was also uploaded, and logcat text
						// was never a file.
						if (option.isUploadFileDelete()) {
							deleteFile(log);
							if (option.isUploadTrace()) {
								deleteFile(trace);
							}
						}
						listener.sendReportSuccess(feedbackId);
					}

					@Override
					public void onFail(String errorCode) {
						listener.sendReportFailed(errorCode);
					}
				});
	}

	/** Sends a user feedback: the content is its brief, the contact and the extra its record. */
	public static void sendFeedback(String contact, String content, String extra,
			final com.velreren.report.listener.IFeedbackResultListener listener) {
		// Unlike sendFeedbackInputStream this uses no FeedbackProvider settings and leaves
		// lastFeedbackTime alone. Example: contact a and extra b give the record contact=a, a
		// newline, then b; a null contact becomes contact=null.
		Feedback feedback = new Feedback(FeedbackType.COMMON, com.velreren.report.feedback.FeedbackEntry.USER_FEEDBACK,
				content, "contact=" + contact + "\n" + extra, "");
		FeedbackSender.getInstance().send(feedback, new IFeedbackCallback() {
			@Override
			public void onSuccess(String feedbackId) {
				listener.sendReportSuccess(feedbackId);
			}

			@Override
			public void onFail(String errorCode) {
				listener.sendReportFailed(errorCode);
			}
		});
	}

	/**
	 * Reads the whole file into memory as UTF-8; null, missing or unreadable files all yield an
	 * empty string, so callers can append without checks.
	 */
	private static String readFile(File file) {
		if (file == null || !file.exists()) {
			return "";
		}
		try {
			return new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8");
		} catch (java.io.IOException e) {
			return "";
		}
	}

	private static void deleteFile(File file) {
		if (file != null) {
			// The boolean result of delete is dropped, so a file that cannot be removed stays
			// without notice.
			file.delete();
		}
	}
}
