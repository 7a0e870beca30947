/*
 * Installs itself as the process-wide uncaught exception handler and remembers the one it
 * replaced. On a crash it gathers logs and a report on a new thread, then hands over to that
 * previous handler and kills the process. A static crashState string tells a first crash from one
 * arriving while that work is still running. With the "serviceisrunning" preference set, trace and
 * report go to log files; otherwise the report is sent as feedback, or saved locally when
 * LogConfig reports debug.
 */
package com.log.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.log.report.record.CrashPreferences;
import com.log.report.record.LogRecorder;
import com.log.report.record.RecordConfig;
import com.log.report.util.LogConfig;
import com.log.report.util.LogFileManager;
import com.log.report.util.ServiceUtils;
import com.velreren.tvapi.feedback.Feedback;
import com.velreren.tvapi.feedback.FeedbackEntry;
import com.velreren.tvapi.feedback.FeedbackSender;
import com.velreren.tvapi.feedback.FeedbackType;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	
	/**
	 * Static, so it tells whether any instance was ever built; it is set before the handler is
	 * actually installed.
	 */
	private static boolean crashHandlerRegistered = false;
	private Thread.UncaughtExceptionHandler defaultUncaughtHandler;
	private String savedLogs;
	protected Context mContext;
	private static String crashState;

	static {
		LogRecorder.isServiceStart = false;
	}

	public CrashHandler(Context context) {
		crashHandlerRegistered = true;
		
		 Log.v("LogRecord/CrashHandler", "IsRigisterCrashHandler = " + crashHandlerRegistered);

		mContext = context;
		registerHandler(context);
	}

	private void registerHandler(Context context) {
		mContext = context;
		defaultUncaughtHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		LogRecorder.isServiceStart = false;
	}

	protected boolean isServiceRunning() {
		  boolean serviceIsRunning = ServiceUtils.isServiceRunning(mContext);
		  Log.i("LogRecord/CrashHandler", "isUserAction serviceIsRunning = " + serviceIsRunning);
		return serviceIsRunning;
	}
	
	public static boolean isRigisterCrashHandler() {
		boolean crashHandler = false;
		crashHandler = crashHandlerRegistered;
		return crashHandler;
	}

	@Override
	public void uncaughtException(Thread t, final Throwable e) {
		if (LogConfig.isDebug()){
			Log.v("LogRecord/CrashHandler", "QLocalCrashHandler FATAL uncaughtException");		
			if (e != null)
				e.printStackTrace(System.err);
		}
		try {
			// A first crash moves null to the first-entry string and a crash during handling moves
			// it to the repeated string. Any later crash leaves it as repeated until the worker
			// thread resets it to null.
			if(crashState ==null){
				Log.i("LogRecord/CrashHandler", "isCrashState = " + crashState);
				crashState = "首次进入Crash状态";
			}else if(crashState.equals("首次进入Crash状态")){
				Log.i("LogRecord/CrashHandler", "isCrashState = " + crashState);
				crashState = "重复进入Crash状态";
			}
			
			// Copied into a final local so the worker acts on the value this crash saw, even if
			// another crash changes crashState meanwhile.
			final String state = crashState;
			new Thread(new Runnable() {

				@Override
				public void run() {
					CrashPreferences reporter = new CrashPreferences(mContext);
					Log.i("LogRecord/CrashHandler", "iscrash = " + reporter.getBoolean("iscrash", true));
					Log.i("LogRecord/CrashHandler", "isCrashState = " + crashState);
					if ("首次进入Crash状态".equals(state)) {
						Log.v("LogRecord/CrashHandler", "首次进入Crash状态");
							if (reporter.getBoolean("serviceisrunning", false)) {
								reporter.putBoolean("iscrash", true);
								Log.i("LogRecord/CrashHandler", "uncaughtException serviceisrunning true");
								LogFileManager.crashOccurred = true;
								long startTime = System.currentTimeMillis();
								LogFileManager.saveToFile(mContext, LogRecorder.getTraceLog(), "trace.txt");
								long endTime = System.currentTimeMillis();
								Log.v("LogRecord/CrashHandler", "when crash trace gather time "+ (endTime-startTime));
								try {
									savedLogs = LogFileManager.getSavedLogs(mContext).toString();
									reporter.putString("save_logs", savedLogs);
									Log.v("LogRecord/CrashHandler", "serviceisrunning" + reporter.getBoolean("serviceisrunning", false));
									String crashReport = buildCrashReport(mContext, e);
									// Recording is turned off before the report is written, and
									// the write is skipped when the service has no log path.
									LogFileManager.recordingEnabled = false;
									if (LogcatRecordingService.getLogPath() != null)
										LogFileManager.writeCrashReport(mContext, crashReport, LogcatRecordingService.getLogPath());
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							} else {
								sendFeedBackServiceisNotRunning(e);
							}
						
					}else if ("重复进入Crash状态".equals(state)) {
						Log.v("LogRecord/CrashHandler", "重复进入Crash状态");
						// A crash during crash handling only clears "iscrash" and skips all log
						// gathering.
						new CrashPreferences(mContext).putBoolean("iscrash", false);
						Log.i("LogRecord/CrashHandler", "iscrash = false");
					}
					
					crashState = null;
					// Runs on the worker thread, so the previous handler gets the crashed thread t
					// but is called from another thread.
					defaultHandlerAndExit(t, e);
				}
			}).start();

		} catch (OutOfMemoryError oom) {
			
			// Reached when the crash path itself runs out of memory, such as when creating or
			// starting the worker thread; exit then happens on the crashing thread with no logs
			// gathered.
			CrashPreferences reporter = new CrashPreferences(mContext);
			reporter.putBoolean("iscrash", false);
			Log.i("LogRecord/CrashHandler", "iscrash = false");
			defaultHandlerAndExit(t, e);
		}
	}
	
	public void defaultHandlerAndExit(Thread t, Throwable e){
		// The previous handler runs first, then the dealAfterCrash hook, which is empty here and
		// can be overridden, and the process is killed last.
		defaultHandler(t, e);
		dealAfterCrash();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	protected void dealAfterCrash() {
	}

	protected void defaultHandler(Thread t, Throwable e) {
		defaultUncaughtHandler.uncaughtException(t, e);
	}

	public void sendFeedBackServiceisNotRunning(Throwable e) {
		Log.i("LogRecord/CrashHandler", "uncaughtException serviceisrunning false");
		try {
			String crashLogRecord = LogRecorder.buildLogRecord(LogRecorder.getTraceLog(),RecordConfig.get());
			// Joins the report header, the crash report, a dashed separator and the trace log
			// record built with the current RecordConfig.
			String content = LogConfig.getReportHeader()+"\n"+" Here is crash \n"+buildCrashReport(mContext, e)+"\n"+"----------------------------------------------"+"\n"+"Here is crashtrace "+"\n"+crashLogRecord;
			if (LogConfig.isDebug()){
				saveTvHelperLog(content);
			} else {
				Feedback feedback = new Feedback(FeedbackType.COMMON,FeedbackEntry.USER_FEEDBACK,"CRASH_LOGRECORD",content,LogConfig.getFeedbackExtra());
				Log.i("LogRecord/CrashHandler", "uncaughtException before send feedback");
				FeedbackSender.getInstance().send(feedback);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			// The one-second pause sits between the send or save and clearing "iscrash"; an
			// interrupt only ends it early.
			Thread.sleep(1000L);
		} catch (InterruptedException ie) {
			ie.printStackTrace();
		}
		CrashPreferences reporter = new CrashPreferences(mContext);
		reporter.putBoolean("iscrash", false);
		Log.i("LogRecord/CrashHandler", "iscrash = false");
	}

	private void saveTvHelperLog(String crashLogRecord) {
		LogFileManager.saveToFile(mContext, crashLogRecord, "tvHelper.txt");
		CrashPreferences reporter = new CrashPreferences(mContext);
		reporter.putString("save_logs_tvhelper", LogFileManager.getSavedLogs(mContext).toString());
	}

	private static String buildCrashReport(Context context, Throwable e) {
		StringBuffer crashReport = new StringBuffer();
		try {
			// Everything is appended inside the try and the package lookup comes first, so a
			// NameNotFoundException leaves the report empty.
			PackageInfo report = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			crashReport.append("\n>>>>>>>>>>>>>I\'am the  delimiter<<<<<<<<<< \n");
			crashReport.append("\n>>>>>>>>>>>>>I\'am the  delimiter<<<<<<<<<< \n");
			crashReport.append("Version: " + report.versionName + "("
					+ report.versionCode + ")\n");
			crashReport.append("Android: " + Build.VERSION.RELEASE + "("
					+ Build.MODEL + ")\n");
			crashReport.append("FATAL Exception: " + e.getMessage() + "\n");
			StackTraceElement[] stackArray = e.getStackTrace();

			String s;
			// Only the frames of e itself are listed; its causes and their frames are not
			// included.
			for (int index = 0; index < stackArray.length; ++index) {
				s = stackArray[index].toString() + "\n";
				crashReport.append(s);
			}

			crashReport.append("Logcat Buffer Text = " + LogcatTools.getInstance().getSpecifiedSizeLog(2048));
			/**
			 * 加上这行字符串作为分隔符
			 */
			crashReport.append("\n>>>>>>>>>>>>>I\'am the  delimiter<<<<<<<<<< \n");
			crashReport.append("\n>>>>>>>>>>>>>I\'am the  delimiter<<<<<<<<<< \n");
		} catch (PackageManager.NameNotFoundException nnfe) {
			nnfe.printStackTrace(System.err);
		}
		return crashReport.toString();
	}
}
