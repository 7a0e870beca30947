/*
 * Installs itself as the default uncaught-exception handler and keeps the handler it replaced. On
 * a crash it labels the crash as first or repeated, using static crashState under the class lock,
 * and notifies CrashMonitor. A new thread then writes the trace and a crash report to files and
 * updates the iscrash preference. It resets the state, waits 1500 ms, passes the exception to the
 * previous handler, runs the dealAfterCrash hook and kills the process. Subclasses change
 * behaviour through seedCrashFeedback and dealAfterCrash.
 */
package com.log.report.crashandler;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.log.report.util.FileManager;
import com.log.report.util.ServiceChecker;
import com.log.report.util.TraceCollector;
import com.log.report.monitor.CrashMonitor;
import com.log.report.core.FeedbackSender;
import com.log.report.core.RecordPreferences;
import com.log.report.core.RecordManager;

import java.io.File;

/*
 * This class is called when the App crash. 
 * It saves the trace and crash log, records the crash state, then hands the
 * exception to the previous handler and kills the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Used by the worker thread and the preference calls; assigned both in the constructor and
	 * again in installHandler.
	 */
	protected Context mContext;
	/**
	 * The handler that was default before this one; defaultHandler forwards every exception to it.
	 */
	private Thread.UncaughtExceptionHandler previousHandler;

	/**
	 * Static, so it is true once any instance has been constructed; it is only ever assigned true.
	 */
	private static boolean registered = false;

	private String tracePath;
	private File traceFile;
	/**
	 * Null when no crash is in progress, CRASH_STATE for the first crash, CRASH_REPECT_STATE when
	 * another crash arrives before the worker thread resets it to null.
	 */
	private static String crashState;

	static {
		// Clears FeedbackSender.crashFlag when the class loads; installHandler clears it again for
		// each instance.
		FeedbackSender.crashFlag = false;
	}
	
	public CrashHandler(Context context) {
		registered = true;
		Log.v("LogRecord/CrashHandler", "IsRigisterCrashHandler = "
				+ registered);
		mContext = context;
		installHandler(context);

	}

	/**
	 * register this crash handler to the system
	 */
	private void installHandler(Context context) {
		mContext = context;
		// The previous handler must be read before setting this one. Otherwise it would return
		// this and defaultHandler would call itself.
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		FeedbackSender.crashFlag = false;
	}

	protected boolean isServiceRunning() {
		boolean serviceIsRunning = ServiceChecker.isServiceRunning(mContext);
		Log.i("LogRecord/CrashHandler", "isUserAction serviceIsRunning = "
				+ serviceIsRunning);
		return serviceIsRunning;
	}
	
	/**
	 * True once any CrashHandler has been constructed.
	 */
	public static boolean isRigisterCrashHandler() {
		return registered;
	}

	@Override
	public void uncaughtException(final Thread thread, final Throwable ex) {
		Log.v("LogRecord/CrashHandler", "QLocalCrashHandler FATAL uncaughtException");
		if (ex != null)	ex.printStackTrace(System.err);
		try {
			// A local copy taken inside the lock, so the worker acts on this crash's label even if
			// crashState changes later.
			final String state;
			synchronized (CrashHandler.class) {
			// Example: the first crash turns null into CRASH_STATE. A second crash before the
			// reset turns it into CRASH_REPECT_STATE. A third one matches neither branch and
			// leaves it at CRASH_REPECT_STATE.
			if (crashState == null) {
				Log.i("LogRecord/CrashHandler",
						"isCrashState = " + crashState);
				crashState = "CRASH_STATE";
			} else if (crashState.equals("CRASH_STATE")) {
				Log.i("LogRecord/CrashHandler",
						"isCrashState = " + crashState);
				crashState = "CRASH_REPECT_STATE";
			}
			state = crashState;
			}
			
			CrashMonitor.getInstance().onCrash();
			
			// The file writing and the exit run on a fresh thread, and the crashing thread returns
			// once it has started.
			new Thread(new Runnable() {
				@Override
				public void run() {
					RecordPreferences preferences = RecordPreferences
							.getInstance(mContext);
					
					// The default of true affects only this log line.
					Log.i("LogRecord/CrashHandler",
							"iscrash = " + preferences.getBoolean("iscrash", true));
					Log.i("LogRecord/CrashHandler",
							"isCrashState = " + crashState);
					
					long startTime = System.currentTimeMillis();
					// The trace goes to trace.txt, created and written with index 1; the crash
					// report below uses index 0 and log.txt.
					tracePath = FileManager.getInstance()
							.getFilePath("trace.txt");
					traceFile = FileManager.getInstance()
							.createFile(tracePath, mContext, 1);
					
					FileManager.getInstance().write(
							mContext, TraceCollector.collect(), traceFile, 1);
					Log.v("LogRecord/CrashHandler",
							"when crash trace gather time "
									+ (System.currentTimeMillis() - startTime));
					try {
						// A failure while building or writing the report is only printed, so the
						// state handling and the exit still run.
						String log = buildCrashReport(mContext,
								ex);
						// The log file is created only when getFile returns null for index 0; it
						// is then fetched again for the write.
						if (FileManager.getFile(
								mContext, 0) == null) {
							String filename = FileManager.getInstance()
									.getFilePath("log.txt");
							FileManager.getInstance()
									.createFile(filename,
											mContext,
											0);
						}
						FileManager.getInstance().write(
								mContext,
								log,
								FileManager.getFile(
										mContext,
										0),
								0);
					} catch (Exception e) {
						e.printStackTrace();
					}

					// On a repeated crash iscrash is set to false. On a first crash it is set true
					// if the service is running, otherwise seedCrashFeedback is called.
					if (! "CRASH_STATE".equals(state)) {

						if ("CRASH_REPECT_STATE".equals(state)) {
							Log.v("LogRecord/CrashHandler",
									"CRASH_REPECT_STATE");
							RecordPreferences preferences2 = RecordPreferences.getInstance(mContext);
							preferences2.putBoolean("iscrash", false);
							Log.i("LogRecord/CrashHandler",
									"iscrash = false");
						}
					} else {
						Log.v("LogRecord/CrashHandler", "CRASH_STATE");

						if (isServiceRunning()) {
							Log.i("LogRecord/CrashHandler",
									"uncaughtException serviceisrunning true");
							preferences.putBoolean("iscrash", true);
						} else {
							seedCrashFeedback();
						}
					}
					
					// Resetting under the same lock makes the next crash count as a first crash
					// again.
					synchronized (CrashHandler.class) {
						crashState = null;
					}
					defaultHandlerAndExit(thread, ex);
				}
			}).start();

		} catch (OutOfMemoryError oome) {
			// An OutOfMemoryError while labelling the crash or starting the worker sets iscrash to
			// false and exits from the crashing thread itself.
			RecordPreferences preferences = RecordPreferences.getInstance(mContext);
			preferences.putBoolean("iscrash", false);
			Log.i("LogRecord/CrashHandler", "iscrash = false");
			defaultHandlerAndExit(thread, ex);
		}

	}
	
	/**
	 * An interrupted sleep is only printed; the handler chain, the hook and the kill still run.
	 */
	public void defaultHandlerAndExit(Thread thread, Throwable ex){
		try {
			Thread.sleep(1500);	
		} catch (InterruptedException ie) {
			ie.printStackTrace();
		}
		defaultHandler(thread, ex);
		dealAfterCrash();
		//关闭当前进程
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	/**
	 * Hook for subclasses, called before the process is killed.
	 */
	protected void dealAfterCrash(){}
	
	/**
	 * Hook for subclasses to send crash feedback when the record service is not running.
	 */
	public void seedCrashFeedback(){}
	
	/**
	 * call the previously installed UncaughtExceptionHandler
	 */
	protected void defaultHandler(Thread thread, Throwable ex) {
		previousHandler.uncaughtException(thread, ex);
	}

	/**
	 * build a crash report which includes the basic device info, stack trace
	 * of the exception and the logcat buffer
	 */
	private static String buildCrashReport(Context context, Throwable ex) {
		// The report holds a version line, an Android line, the exception message and one line per
		// frame of ex itself, without its causes. Logcat text follows, limited to one hundredth of
		// the upload logcat max size, so 500000 gives 5000.
		StringBuffer sb = new StringBuffer();
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), 0);

			sb.append("Version: " + pInfo.versionName + "(" + pInfo.versionCode
					+ ")\n");
			sb.append("Android: " + Build.VERSION.RELEASE + "("
					+ Build.MODEL + ")\n");

			sb.append("FATAL Exception: " + ex.getMessage() + "\n");
			StackTraceElement[] stacks = ex.getStackTrace();
			for (int i = 0; i < stacks.length; i++) {
				sb.append(stacks[i].toString() + "\n");
			}
			sb.append("Logcat Buffer Text = " + RecordManager.getInstance()
					.getSpecifiedSizeLogcatBuffer((int) (com.log.report.config.RecordConfig.getUploadLogcatRecordMaxSize(context) / 100L)));

		} catch (PackageManager.NameNotFoundException e) {
			// getPackageInfo runs before anything is appended, so a failed lookup returns an empty
			// report.
			e.printStackTrace(System.err);
		}

		return sb.toString();
	}

	/**
	 * Defaults to false. The handler sets it true on a first crash while the service runs, and
	 * false on a repeated crash or OutOfMemoryError.
	 */
	public static boolean getCurrentCrashState(Context context) {
		return RecordPreferences.getInstance(context).getBoolean("iscrash", false);
	}
	
}
