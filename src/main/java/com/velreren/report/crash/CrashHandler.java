/*
 * Replaces the default uncaught-exception handler and keeps the previous one to forward to. On
 * each crash it moves a static state from first crash to repeated crash and notifies
 * LogRecordManager. A new thread then writes a trace file and a report with a logcat tail, sets
 * the iscrash preference, calls the previous handler and kills the process. Subclasses can hook in
 * through dealAfterCrash, seedCrashFeedback and defaultHandler.
 */
package com.velreren.report.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import com.velreren.report.crash.info.CrashInfo;
import com.velreren.report.provider.FeedbackProvider;
import com.velreren.report.feedback.config.RecordConfig;
import com.velreren.report.log.LogcatReader;
import com.velreren.report.log.logcat.service.ServiceChecker;
import com.velreren.report.log.record.LogRecordManager;
import com.velreren.report.log.LogFiles;
import com.velreren.report.util.PrefsStore;

import java.io.File;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Set by any constructor and never cleared, so isRigisterCrashHandler stays true for the life
	 * of the process.
	 */
	private static boolean registered = false;
	private Thread.UncaughtExceptionHandler previousHandler;
	protected Context mContext;
	// null, "CRASH_STATE" on a first crash, "CRASH_REPECT_STATE" on a repeated one
	private static String crashState = null;
	private String tracePath;
	private File traceFile;

	static {
		// Resets the feedback timestamp when the class loads, and installHandler resets it again.
		FeedbackProvider.lastFeedbackTime = 0L;
	}

	public CrashHandler(Context context) {
		CrashHandler.registered = true;
		Log.v("LogRecord/CrashHandler",
				"IsRigisterCrashHandler = " + CrashHandler.registered);
		mContext = context;
		installHandler(context);
	}

	private void installHandler(Context theContext) {
		mContext = theContext;
		// The previous handler must be read before this one is installed, otherwise defaultHandler
		// would forward to this object itself.
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		FeedbackProvider.lastFeedbackTime = 0L;
	}

	protected boolean isServiceRunning() {
		boolean serviceRunning = ServiceChecker.isServiceRunning(mContext);
		Log.i("LogRecord/CrashHandler", "isUserAction serviceIsRunning = "
				+ serviceRunning);
		return serviceRunning;
	}

	public static boolean isRigisterCrashHandler() {
		return registered;
	}

	@Override
	public void uncaughtException(final Thread thread, final Throwable ex) {
		Log.v("LogRecord/CrashHandler", "QLocalCrashHandler FATAL uncaughtException");
		if (ex != null) {
			ex.printStackTrace(System.err);
		}
		try {
			// The state goes from null to CRASH_STATE and then to CRASH_REPECT_STATE, where it
			// stays until the worker thread sets it back to null.
			if (crashState == null) {
				Log.i("LogRecord/CrashHandler", "isCrashState = " + crashState);
				crashState = "CRASH_STATE";
			} else if (crashState.equals("CRASH_STATE")) {
				Log.i("LogRecord/CrashHandler", "isCrashState = " + crashState);
				crashState = "CRASH_REPECT_STATE";
			}
			// Captures the state at crash time for the worker thread, because the static field can
			// be reset or changed before that thread reads it.
			final String stateAtCrash = crashState;
			LogRecordManager.getInstance().onCrash();
			// File writing and preference updates run on a separate thread, and that thread ends
			// the process through defaultHandlerAndExit.
			new Thread(new Runnable() {
				@Override
				public void run() {
					final PrefsStore ps = PrefsStore
							.getInstance(mContext);
					Log.i("LogRecord/CrashHandler",
							"iscrash = "
									+ ps.getBoolean("iscrash", true));
					Log.i("LogRecord/CrashHandler", "isCrashState = "
							+ crashState);
					long time = System.currentTimeMillis();
					tracePath = LogFiles.buildFilePath("trace.txt");
					traceFile = LogFiles.createFile(tracePath,
							mContext, 1);
					// The trace goes to trace.txt as file type 1, and the time this step takes is
					// logged next.
					LogFiles.writeToFile(mContext, CrashInfo.collectTrace(), traceFile, 1);
					Log.v("LogRecord/CrashHandler",
							"when crash trace gather time "
									+ (System.currentTimeMillis() - time));
					// Catching report failures here lets the state handling and process exit below
					// still run.
					try {
						String exceptionStackText = buildCrashReport(mContext,
								ex);
						// Creates the type-0 log.txt only if it does not exist yet, so new reports
						// are added to the existing file.
						if (LogFiles.getFile(mContext, 0) == null) {
							LogFiles.createFile(LogFiles.buildFilePath("log.txt"), mContext, 0);
						}
						LogFiles.writeToFile(mContext, exceptionStackText,
								LogFiles.getFile(mContext, 0), 0);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// On a first crash, iscrash is set to true if the checked service is running,
					// and otherwise seedCrashFeedback is called.
					if (stateAtCrash.equals("CRASH_STATE")) {
						Log.v("LogRecord/CrashHandler", "CRASH_STATE");
						boolean isrunning = isServiceRunning();
						if (isrunning) {
							Log.i("LogRecord/CrashHandler",
									"uncaughtException serviceisrunning true");
							ps.putBoolean("iscrash", true);
						} else {
							seedCrashFeedback();
						}
					} else if (stateAtCrash
							.equals("CRASH_REPECT_STATE")) {
						Log.v("LogRecord/CrashHandler", "CRASH_REPECT_STATE");
						PrefsStore
								.getInstance(mContext).putBoolean(
										"iscrash", false);
						Log.i("LogRecord/CrashHandler", "iscrash = false");
					}
					// Clearing the state makes the next crash count as a first crash again.
					crashState = null;
					defaultHandlerAndExit(thread, ex);
				}
			}).start();

		} catch (OutOfMemoryError em) {
			PrefsStore
					.getInstance(mContext).putBoolean(
							"iscrash", false);
			Log.i("LogRecord/CrashHandler", "iscrash = false");
			defaultHandlerAndExit(thread, ex);
		}
	}

	/**
	 * Waits 1.5 seconds, forwards to the previous handler, runs the subclass hook and then kills
	 * its own process. An interrupted sleep is only printed, and the rest of the steps still run.
	 */
	public void defaultHandlerAndExit(Thread thread, Throwable ex){
	    try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
		defaultHandler(thread, ex);
		dealAfterCrash();
		Process.killProcess(Process.myPid());
	}
	
	/**
	 * Empty hook for subclasses, run after the previous handler returns and before the process is
	 * killed.
	 */
	protected void dealAfterCrash(){
	    
	}
	protected void defaultHandler(Thread thread, Throwable ex) {
		previousHandler.uncaughtException(thread, ex);
	}

	/**
	 * Builds a report with the version name and code, the Android release and model, the exception
	 * message, one line per stack frame and then the logcat text. If the package lookup fails, it
	 * returns "".
	 */
	private static String buildCrashReport(Context ctx, Throwable ex) {
		StringBuffer exceptionStackText = new StringBuffer();
		try {
			PackageInfo pi = ctx.getPackageManager().getPackageInfo(
					ctx.getPackageName(), 0);
			exceptionStackText.append("Version: " + pi.versionName + "("
					+ pi.versionCode + ")\n");
			exceptionStackText.append("Android: " + Build.VERSION.RELEASE + "("
					+ Build.MODEL + ")\n");
			exceptionStackText.append("FATAL Exception: " + ex.getMessage()
					+ "\n");
			StackTraceElement[] stack = ex.getStackTrace();
			for (int i = 0; i < stack.length; i++) {
				exceptionStackText.append(stack[i].toString() + "\n");
			}
			long cgs = RecordConfig.getLogcatBufferSize(ctx);
			// Integer division sets the logcat read size, so a configured 256000 gives 2560 and
			// any value under 100 gives 0.
			int size = (int) (cgs / 100);
			exceptionStackText.append("Logcat Buffer Text = "
					+ LogcatReader.readLogcat(size));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
			return "";
		}

		return exceptionStackText.toString();
	}

	/**
	 * Reads iscrash with a default of false, while the worker's log line reads it with a default
	 * of true.
	 */
	public static boolean getCurrentCrashState(Context c) {
		boolean crashState = PrefsStore.getInstance(
				c).getBoolean("iscrash", false);
		return crashState;
	}

	/**
	 * Empty hook, called on a first crash when the service check returns false.
	 */
	public void seedCrashFeedback() {	    
	    
	}
}
