/*
 * Records logcat output to a file in a background IntentService and reports the outcome through
 * the registered log record listener. onCreate loads the persisted start count and arms a timeout
 * timer. handleIntent takes a reader from the intent's loader extra and streams lines into a
 * buffer, flushing it to the log file in batches until the reader ends or isKilled is set.
 * onDestroy then either deletes the logs after a timeout or writes a trace file and asks the
 * listener to send feedback, and resets the preference flags. The timer, the worker thread and a
 * thread spawned in onDestroy share isKilled, isTimeout and the reader.
 */
package com.log.report.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.log.report.config.LogConfig;
import com.log.report.listener.manager.ListenerManager;
import com.log.report.prefs.PreferenceHelper;
import com.log.report.reader.LogcatReader;
import com.log.report.reader.LogcatReaderLoader;
import com.log.report.util.LogFileManager;
import com.log.report.util.LogcatProcessManager;
import com.log.report.util.TraceCollector;

import java.io.File;

public class LogcatRecordingService extends IntentService {

	/**
	 * Lines read since the last flush; cleared after each batch write and written out once more
	 * when recording ends.
	 */
	private StringBuilder logBuffer;

	private Context appContext;

	private String logFileName;

	private String traceFileName;

	private File traceFile;

	private PreferenceHelper settings;
	private CountDownTimer timer;
	private long traceDuration;
	
	/**
	 * Set only by the timer's onFinish; volatile because the thread started in onDestroy reads it.
	 */
	private volatile boolean isTimeout = false;
	private long traceStartTime;
	private long traceEndTime;

	/**
	 * Static, so the check-and-kill in stopLogcatReader is serialized across every instance of the
	 * service.
	 */
	private static Object lock = new Object();

	/**
	 * Written by the timer and by stopLogcatReader and read by the worker loop; volatile so the
	 * loop sees a timeout without locking.
	 */
	private volatile boolean isKilled = false;
	private boolean isCrash;

	private LogcatReader logcatReader;

	public LogcatRecordingService() {
		super("LogcatRecordingService");
		// With redelivery on, a start intent is delivered again if the process dies before
		// handling completes, which is why the start count below guards against a second
		// recording.
		setIntentRedelivery(true);
	}

	/**
	 * Persisted as serviceStartTime so it survives a process restart; onDestroy resets it to 0.
	 */
	private int serviceStartTime;

	@Override
	public void onCreate() {
		super.onCreate();
		Log.v("LogRecord/LogcatRecordingService ", "OnCreate");
		appContext = this.getApplicationContext();
		settings = PreferenceHelper.getInstance(appContext);
		serviceStartTime = settings.getInt("serviceStartTime", 0);
		settings.putBoolean("serviceisrunning", true);
		
		// The field is still null here, so nothing is cancelled; the method stores the new timer
		// in the field itself.
		restartTimeoutTimer(timer);
		
	}
	
	@Override
	public void setIntentRedelivery(boolean enabled) {
		Log.v("LogRecord/LogcatRecordingService ", "setIntentRedelivery " + enabled);
		super.setIntentRedelivery(enabled);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.v("LogRecord/LogcatRecordingService ", "onStartCommand");
		return super.onStartCommand(intent, flags, startId);
	}
	@Override
	public void onStart(Intent intent, int startId) {
		Log.v("LogRecord/LogcatRecordingService ", "onStart");
		super.onStart(intent, startId);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Log.v("LogRecord/LogcatRecordingService ", "onHandleIntent()");
		handleIntent(intent);
	}
	
	private void handleIntent(Intent intent){
		
		// In the crash case no logcat is read here; onDestroy reports success and feedback
		// directly.
		isCrash = settings.getBoolean("iscrash", false);
		if(!isCrash){
			serviceStartTime++;
			settings.putInt("serviceStartTime", serviceStartTime);
			
			// when redelivery is called serviceStartTime will be incremented so the first
			// time it will be equal to 1
			Log.i("LogRecord/LogcatRecordingService ", "handleIntent mServiceStartTime = " + serviceStartTime);
			// Trace: a fresh start reads 0 in onCreate and reaches 1 here, so it records; if the
			// process died mid-recording and onDestroy never reset the value, the redelivered
			// intent reads 1, reaches 2, and recording is skipped.
			if (!isCrash && serviceStartTime == 1) {
				logBuffer = new StringBuilder();
				
				int logCount = 0;
				int exportSize = 0;
				
				try {
					// If loading fails, logcatReader stays null and the first readLine throws,
					// landing in the catch below with nothing recorded.
					loadReader2(intent);
					
					logFileName = LogFileManager.getInstance().buildFileName("log.txt");
					LogFileManager.getInstance().createFile(logFileName, appContext,0);
					
					// Must be positive: zero makes the modulo below throw ArithmeticException on
					// the first line, which the catch only logs.
					exportSize = LogConfig.getExportSize(appContext);
					
					String line;
					while ((line = logcatReader.readLine()) != null) {
						if(isKilled){
					        break; //从循环里面出来，关闭读取
					    } else{
					    	logBuffer.append(line).append("\n");
							logCount += 1;
							if ( logCount % exportSize == 0) {
								LogFileManager.getInstance().writeToFile(appContext, logBuffer, LogFileManager.getLogFile(appContext,0),0);
								logBuffer.delete(0, logBuffer.length());
					    	}
					    	
					    }
					}
					
				} catch (Exception e) {
					Log.v("LogRecord/LogcatRecordingService ", "unexpected exception", e);
				}finally{
					try{
						// Runs even after an exception, so the last partial batch is written and
						// the listener is told the result of that final write.
						stopLogcatReader();
						Log.v("LogRecord/LogcatRecordingService ", "logrecord ended");
						boolean isSaved = LogFileManager.getInstance().writeToFile(appContext, logBuffer, LogFileManager.getLogFile(appContext,0),0);
						if(!isSaved) {
							if (ListenerManager.getInstance().getLogRecordListener() != null)
								ListenerManager.getInstance().getLogRecordListener()
										.gatherRecordFail("0");
						} else{
							if (ListenerManager.getInstance().getLogRecordListener() != null)
								ListenerManager.getInstance().getLogRecordListener().gatherRecordSuccess();
						}
					} catch (Exception e) {
						e.printStackTrace();
					} 
				}
				
			}
			
		}
	}

	private void loadReader2(Intent intent) {
		try {
			// Any failure here, including a missing loader extra, is only logged.
			LogcatReaderLoader loader = intent.getParcelableExtra("loader");
			logcatReader = loader.loadReader();
		} catch (Exception e) {
			Log.v("LogRecord/LogcatRecordingService ", "Exception = " + e);
		}
	}

	@Override
	public void onDestroy() {
		PreferenceHelper settings = PreferenceHelper.getInstance(appContext);
		try {
			Log.v("LogRecord/LogcatRecordingService ", "OnDestory");
			super.onDestroy();
			if(timer != null){
				Log.v("LogRecord/LogcatRecordingService ", "OnDestory cancel timer");
				timer.cancel();
			}
			
			settings.putBoolean("serviceisrunning", false);
			
			// A missing count defaults to 1 and is treated as a first run; a count of 2 from a
			// redelivered start skips both branches.
			if (!isCrash && settings.getInt("serviceStartTime", 1) == 1) {
				// This thread keeps running after onDestroy returns, so the finally block's
				// process kill and preference reset do not wait for trace collection.
				new Thread(new Runnable() {
					@Override
					public void run() {
						// isTimeout is set only by the timer, so this branch discards the recorded
						// logs instead of sending them.
						if(isTimeout){
							stopLogcatReader();
							LogFileManager.getInstance().deleteLogs(appContext);
							if (ListenerManager.getInstance().getLogRecordListener() != null) {
								ListenerManager.getInstance().getLogRecordListener().logServiceTimeout();
								Log.v("LogRecord/LogcatRecordingService ","log运行时间太长，已自动关闭");
							}
							
						}else{
							traceFileName = LogFileManager.getInstance().buildFileName("trace.txt");
							traceFile = LogFileManager.getInstance().createFile(traceFileName,appContext,1);
							// traceDuration covers only collecting and writing the trace file.
							traceStartTime = System.currentTimeMillis();
							LogFileManager.getInstance().writeToFile(appContext, TraceCollector.collect(), traceFile,1);
							traceEndTime = System.currentTimeMillis();
							traceDuration = traceEndTime - traceStartTime;
							
							Log.v("LogRecord/LogcatRecordingService ", "normal gather tracetime = " + traceDuration);
							traceStartTime = System.currentTimeMillis();
							
							stopLogcatReader();
							if (ListenerManager.getInstance().getLogRecordListener() != null) {
								ListenerManager.getInstance().getLogRecordListener().sendFeedback();
							}
						}
					}
				}).start();

			} else if (isCrash) {
				if (ListenerManager.getInstance().getLogRecordListener() != null)
					ListenerManager.getInstance().getLogRecordListener().gatherRecordSuccess();
				if (ListenerManager.getInstance().getLogRecordListener() != null)
					ListenerManager.getInstance().getLogRecordListener().sendFeedback();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			
			// Kills the logcat process tracked by LogcatProcessManager whether recording finished,
			// timed out or failed.
			if (LogcatProcessManager.getInstance().getProcess() != null) {
				Log.v("LogRecord/LogcatRecordingService ", "OnDestory to kill logcat process");
				LogcatProcessManager.getInstance().killProcess();
			}
			// Resetting to 0 lets the next start count up to 1 and record again.
			settings.putInt("serviceStartTime", 0);
			settings.putBoolean("iscrash", false);
		}
	}
	
	private void stopLogcatReader() {
		Log.i("LogRecord/LogcatRecordingService ", "killProcess mIsKilled = " + isKilled);
		
		try {
			// Checked before and again inside the lock so that at most one call runs kill; this
			// method sets isKilled only when a reader existed.
			if(isKilled){
				return;
			}
			
			synchronized (lock) {
				Log.v("LogRecord/LogcatRecordingService ", "mLogcatReader = " + logcatReader);
				if(isKilled)
					return;

				if(logcatReader != null) {
					logcatReader.kill();
					isKilled = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void restartTimeoutTimer(CountDownTimer timer) {
		if(timer != null){
			timer.cancel();
		}
		long timeout = PreferenceHelper.getInstance(appContext).getLong(
				"record_timeout",
				LogConfig.getDefaultRecordTimeout());
		// A non-positive timeout disables the timer; otherwise, for example, 600000 ms sets both
		// flags after ten minutes and the read loop exits at its next line, while onTick each
		// second does nothing.
		if(timeout > 0){
			
			this.timer = new CountDownTimer(timeout, 1000) {
				
				@Override
				public void onTick(long millisUntilFinished) {
				}
				
				@Override
				public void onFinish() {
					isKilled = true;
					isTimeout = true;
				}
			}.start();
		}
	}
}
