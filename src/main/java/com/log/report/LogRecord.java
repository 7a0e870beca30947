/*
 * Gives the app one static entry point to the logging and feedback library, and keeps no state of
 * its own. Each log level has a two-argument overload that passes a null throwable to the
 * three-argument form. The three-argument form forwards to the matching method on the LogWriter
 * singleton, so a maps to assertLog. The other calls go straight to singletons: ListenerManager,
 * RecordManager, RecordConfig, ReportSettings, MonkeyDetector, FeedbackSender and ServiceChecker.
 * The size setters and retrySendFeedback take no Context; they read it from the RecordManager
 * singleton.
 */
package com.log.report;

import android.content.Context;

import com.log.report.util.ServiceChecker;
import com.log.report.core.LogWriter;
import com.log.report.core.RecordManager;
import com.log.report.feedback.upload.FeedbackExtraInfo;
import com.log.report.feedback.upload.FeedbackOption;
import com.log.report.listener.IFeedbackResultListener;
import com.log.report.listener.ILogRecordListener;
import com.log.report.listener.manager.ListenerManager;

public class LogRecord {

	/**
	 * Same pattern for every level: the short form calls the long form with tr set to null, so
	 * only the three-argument overloads reach LogWriter.
	 */
	public static void v(String TAG, String log) {
		v(TAG, log, null);
	}

	public static void v(String TAG, String log, Throwable tr) {
		LogWriter.getInstance().verbose(TAG, log, tr);
	}

	public static void d(String TAG, String log) {
		d(TAG, log, null);
	}

	public static void d(String TAG, String log, Throwable tr) {
		LogWriter.getInstance().debug(TAG, log, tr);
	}

	public static void i(String TAG, String log) {
		i(TAG, log, null);
	}

	public static void i(String TAG, String log, Throwable tr) {
		LogWriter.getInstance().info(TAG, log, tr);
	}

	public static void w(String TAG, String log) {
		w(TAG, log, null);
	}

	public static void w(String TAG, String log, Throwable tr) {
		LogWriter.getInstance().warn(TAG, log, tr);
	}

	public static void e(String TAG, String log) {
		e(TAG, log, null);
	}

	public static void e(String TAG, String log, Throwable tr) {
		LogWriter.getInstance().error(TAG, log, tr);
	}

	public static void a(String TAG, String log) {
		a(TAG, log, null);
	}

	public static void a(String TAG, String log, Throwable tr) {
		LogWriter.getInstance().assertLog(TAG, log, tr);
	}

	/**
	 * Registering and unregistering both go to the ListenerManager singleton; unregister takes no
	 * listener argument.
	 */
	public static void registerLogRecordListener(ILogRecordListener l) {
		ListenerManager.getInstance().register(l);
	}

	public static void unregisterLogRecordListener() {
		ListenerManager.getInstance().unregister();
	}

	/**
	 * Start and stop are static calls on RecordManager, while init below goes through its
	 * singleton instance.
	 */
	public static void startRecord(Context context) {
		RecordManager.startRecord(context);
	}

	public static void stopRecord(Context context) {
		RecordManager.stopRecord(context);
	}

	/**
	 * After init, a verbose line is written through the same v path that callers use.
	 */
	public static void initLogRecordService(Context context) {
		RecordManager.getInstance().init(context);
		v("LogRecord", "begin LogRecord Acme");
	}

	/**
	 * The version code and the feedback content tag are both stored on the ReportSettings
	 * singleton.
	 */
	public static void setVersionCode(String version) {
		com.log.report.util.ReportSettings.getInstance().setVersionCode(version);
	}

	public static void setFeedbackContentTAG(String feedbackContentTAG) {
		com.log.report.util.ReportSettings.getInstance().setFeedbackContentTag(feedbackContentTAG);
	}

	/**
	 * Each size setter passes the Context held by RecordManager along with the size;
	 * setRecordTimeout takes no Context.
	 */
	public static void setRecordFileMaxSize(long size) {
		com.log.report.config.RecordConfig.getInstance().setRecordFileMaxSize(RecordManager.getInstance().getContext(), size);
	}
	
	public static void setEachRecordFileMaxSize(long size) {
		com.log.report.config.RecordConfig.getInstance().setEachRecordFileMaxSize(RecordManager.getInstance().getContext(), size);
	}

	public static void setUploadIqiyiRecordMaxSize(long size) {
		com.log.report.config.RecordConfig.getInstance().setUploadIqiyiRecordMaxSize(RecordManager.getInstance().getContext(), size);
	}

	public static void setUploadLogcatRecordMaxSize(long size) {
		com.log.report.config.RecordConfig.getInstance().setUploadLogcatRecordMaxSize(RecordManager.getInstance().getContext(), size);
	}

	public static void setUploadTraceRecordMaxSize(long size) {
		com.log.report.config.RecordConfig.getInstance().setUploadTraceRecordMaxSize(RecordManager.getInstance().getContext(), size);
	}

	public static void setRecordTimeout(long time) {
		com.log.report.config.RecordConfig.getInstance().setRecordTimeout(time);
	}
	
	/**
	 * Returns whatever the MonkeyDetector singleton reports for the given context.
	 */
	public static boolean isMonkeyRunning(Context context){
		return com.log.report.util.MonkeyDetector.getInstance().isMonkeyRunning(context);
	}

	/**
	 * These three getters are static on RecordManager and take no size limit; the getSpecifiedSize
	 * variants below pass a length through the RecordManager instance.
	 */
	public static String getAllLog() {
		return RecordManager.getAllLog();
	}

	public static String getLogcatBuffer() {
		return RecordManager.getLogcatBuffer();
	}

	public static String getIqiyiLog() {
		return RecordManager.getIqiyiLog();
	}

	public static String getSpecifiedSizeAllLog(int length) {
		return RecordManager.getInstance().getSpecifiedSizeAllLog(length);
	}

	public static String getSpecifiedSizeLogcatBuffer(int length) {
		return RecordManager.getInstance().getSpecifiedSizeLogcatBuffer(length);
	}

	public static String getSpecifiedSizeIqiyiLogBuffer(int length) {
		return RecordManager.getInstance().getSpecifiedSizeIqiyiLog(length);
	}

	/**
	 * The retry uses the Context held by RecordManager, while sendFeedback passes the caller's
	 * extra info, option and listener to FeedbackSender.
	 */
	public static void retrySendFeedback(IFeedbackResultListener l) {
		com.log.report.core.FeedbackSender.getInstance().retrySend(RecordManager.getInstance().getContext(), l);
	}

	public static void sendFeedback(FeedbackExtraInfo extraInfo,
			FeedbackOption option, IFeedbackResultListener l) {
		com.log.report.core.FeedbackSender.getInstance().send(extraInfo, option, l);
	}
	
	/**
	 * CrashHandler makes the same ServiceChecker call to choose between setting iscrash and
	 * calling seedCrashFeedback.
	 */
	public static boolean checkIfServiceIsRunning(Context context){
		return ServiceChecker.isServiceRunning(context);
	}

}
