/*
 * IntentService that copies logcat lines into a log file, then gathers a trace and reports through
 * the listener held by ListenerManager. onCreate reads a start counter from PrefsStore, marks the
 * service as running and starts a timeout timer. handleIntent reads lines from the LogcatReader
 * carried in the Intent and flushes them every few lines. It stops when the stream ends or the
 * killed flag is set. onDestroy then handles a timeout, a normal stop or a crash, and finally
 * resets the counter and the crash flag.
 */
package com.velreren.report.log.logcat.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.velreren.report.crash.info.CrashInfo;
import com.velreren.report.feedback.config.RecordConfig;
import com.velreren.report.listener.manager.ListenerManager;
import com.velreren.report.log.LogFiles;
import com.velreren.report.log.LogcatReader;
import com.velreren.report.log.logcat.process.LogcatProcessManager;
import com.velreren.report.log.logcat.reader.LogcatReaderLoader;
import com.velreren.report.util.PrefsStore;

import java.io.File;

public class LogcatRecordingService extends IntentService {
	private CountDownTimer timeoutTimer;
	/**
	 * Static, so it is shared by all instances. It serialises killProcess between the worker
	 * thread and the thread started in onDestroy.
	 */
	private static Object lock = new Object();
	private volatile boolean isTimedOut = false;
	/**
	 * isKilled is written by the timer's onFinish and by killProcess, and it is read in the
	 * worker's read loop. volatile makes each write visible to the other threads.
	 */
	private volatile boolean isKilled = false;
	private Context context;
	private boolean isCrash;
	private File traceFile;
	private String traceFilePath;
	private long traceStartTime;
	private long traceEndTime;
	private long traceDuration;
	private String logFilePath;
	private LogcatReader logcatReader;//logcat日志的reader
	private int serviceStartCount;
	private StringBuilder logBuffer;
	private PrefsStore prefs;
	
	/*
	 * 继承IntentService的LogCat类
	 */
	public LogcatRecordingService() {
		super("LogcatRecordingService");// 建立IntentService

		// IntentService的自定义就在onHandlerIntent()里，但其封装了一个工作线程用于执行任务，一次性执行完后，自动结束
		// 不需要我们在自己去调用this.stopSelf()来停止服务
		setIntentRedelivery(true);
	}

	
	/**
	 * 启动IntentService
	 * 在其建立周期内，实例化一个PrefsStore,并且设置preference名为serviceisrunning为true
	 * startTimeoutTimer函数，直接new一个CountDownTimer
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		//从打印Log来看是先进Oncreate();在进OnStartCommand(),再进onStart(),也就是生命周期的顺序问题
		Log.v("LogRecord/LogcatRecordingService", "OnCreate");
		
		//当前应用的上下文
		context = getApplicationContext();
		
		prefs = PrefsStore.getInstance(context);
		
		// handleIntent raises this counter for each non-crash Intent, and onDestroy resets it to
		// 0.
		serviceStartCount = prefs.getInt("serviceStartTime", 0);
		//设置是否进程是否在运行
		prefs.putBoolean("serviceisrunning", true);
		//CountDownTimer对象的Start
		startTimeoutTimer(timeoutTimer);
	}

	@Override
	public void setIntentRedelivery(boolean enabled) {
		Log.v("LogRecord/LogcatRecordingService", "setIntentRedelivery " + enabled);
		super.setIntentRedelivery(enabled);
	}

	@Override
	/*
	 * 在onCreate()之后执行
	 */
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.v("LogRecord/LogcatRecordingService", "onStartCommand");
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.v("LogRecord/LogcatRecordingService", "onStart");
		super.onStart(intent, startId);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Log.v("LogRecord/LogcatRecordingService", "onHandleIntent()");
		handleIntent(intent);
	}

	private void handleIntent(Intent intent) {
		//application层的crash
		isCrash = prefs.getBoolean("iscrash", false);
		
		if (!isCrash) {
			serviceStartCount++;
			prefs.putInt("serviceStartTime", serviceStartCount);
			Log.i("LogRecord/LogcatRecordingService", "handleIntent mServiceStartTime = "
					+ serviceStartCount);
		}
		
		// Only the Intent that brings the counter to 1 records. For example, two Intents give
		// counts 1 and 2, and the second is skipped.
		if (!isCrash && serviceStartCount == 1) {
			logBuffer = new StringBuilder();
			int i = 0;
			try {
				// If loading fails, logcatReader stays null. readLine then throws, and control
				// goes to the catch and the finally.
				loadLogcatReader(intent);
				logFilePath = LogFiles
						.buildFilePath("log.txt");
				LogFiles.createFile(logFilePath,
						context, 0);

				String line;
				int logcatBufferSize = RecordConfig
						.getFlushLineCount(context);

				// 每读取logcatBufferSize行写一次文件
				while ((line = logcatReader.readLine()) != null
						&& !isKilled) {
					logBuffer.append(line).append("\n");
					i++;
					if (i % logcatBufferSize == 0) {
						LogFiles.writeToFile(
								context,
								logBuffer,
								LogFiles
										.getFile(context, 0), 0);
						// Emptying the buffer after each write means the final write in finally
						// adds only the remaining lines.
						logBuffer.delete(0, logBuffer.length());
					}
				}
			} catch (Exception e) {
				Log.v("LogRecord/LogcatRecordingService", "unexpected exception", e);
			} finally {
				try {
					// The reader is killed before the last write, then the leftover lines are
					// saved.
					killProcess();
					Log.v("LogRecord/LogcatRecordingService", "logrecord ended");

					// The result of this last write decides which callback is called; a failure
					// always passes "0".
					if (LogFiles.writeToFile(context,
							logBuffer,
							LogFiles.getFile(context, 0),
							0)) {
						if (ListenerManager.getInstance()
								.getLogRecordListener() != null)
							ListenerManager
									.getInstance()
									.getLogRecordListener().gatherRecordSuccess();
					} else if (ListenerManager.getInstance()
							.getLogRecordListener() != null)
						ListenerManager.getInstance()
								.getLogRecordListener().gatherRecordFail("0");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void loadLogcatReader(Intent intent) {
		try {
			// A missing extra fails on lr, and a wrong type fails on the cast. Both are only
			// logged and leave logcatReader null.
			LogcatReaderLoader lr = (LogcatReaderLoader) intent
					.getParcelableExtra("loader");
			
			logcatReader = lr.loadReader();
			
			
		} catch (Exception e) {
			Log.v("LogRecord/LogcatRecordingService", "Exception = " + e);
		}
	}

	@Override
	public void onDestroy() {
		
		PrefsStore store = PrefsStore.getInstance(context);
		try {
			Log.v("LogRecord/LogcatRecordingService", "OnDestory");
			super.onDestroy();
			if (timeoutTimer != null) {
				Log.v("LogRecord/LogcatRecordingService", "OnDestory cancel timer");
				// Cancelling stops a pending onFinish from setting the flags after the service is
				// gone.
				timeoutTimer.cancel();
			}

			store.putBoolean("serviceisrunning", false);

			// The default of 1 treats a missing counter as a single recording. A count of 2 or
			// more without a crash takes neither branch and sends nothing.
			if (!isCrash &&store.getInt("serviceStartTime", 1) == 1) {
				
				
				// Trace collection and the feedback callback run on a new thread, so onDestroy
				// does not wait for them.
				new Thread(new Runnable() {
					public void run() {
						// Timeout path: kills the reader, cleans up the log files and calls only
						// logServiceTimeout; no feedback is sent.
						if (isTimedOut) {

							killProcess();
							LogFiles
									.cleanUp(context);
							if (ListenerManager.getInstance()
									.getLogRecordListener() != null) {
								ListenerManager.getInstance()
										.getLogRecordListener().logServiceTimeout();
								Log.v("LogRecord/LogcatRecordingService", "log运行时间太长，已自动关闭");
							}
							return;
						}
						// 以上是处理超时情况，这里是正常情况下的处理
						traceFilePath = LogFiles
								.buildFilePath("trace.txt");
						traceFile = LogFiles
								.createFile(traceFilePath, context,
										1);
						// The trace duration is measured only for the log line.
						traceStartTime = System
								.currentTimeMillis();
						LogFiles
								.writeToFile(context,
										CrashInfo
												.collectTrace(), traceFile, 1);
						traceEndTime = System
								.currentTimeMillis();
						traceDuration = traceEndTime
								- traceStartTime;
						Log.v("LogRecord/LogcatRecordingService",
								"normal gather tracetime = "
										+ traceDuration);

						traceStartTime = System
								.currentTimeMillis();
						// A repeat call is harmless, because killProcess returns early once
						// isKilled is set.
						killProcess();
						if (ListenerManager
								.getInstance().getLogRecordListener() != null)
							ListenerManager
									.getInstance().getLogRecordListener()
									.sendFeedback();
					}
				}).start();
				
				
				
				// crash情况下直接通知保存成功并发送反馈
			} else if (isCrash) {
				// Crash path: reports save success and feedback sending at once, without reading
				// logcat or collecting a trace.
				if (ListenerManager
						.getInstance().getLogRecordListener() != null)
					ListenerManager.getInstance()
							.getLogRecordListener().gatherRecordSuccess();

				if (ListenerManager
						.getInstance().getLogRecordListener() != null)
					ListenerManager.getInstance()
							.getLogRecordListener().sendFeedback();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs whichever branch was taken, so a leftover logcat process is destroyed.
			if (LogcatProcessManager.getProcess() != null) {
				Log.v("LogRecord/LogcatRecordingService",
						"OnDestory to kill logcat process");
				LogcatProcessManager.destroyProcess();
			}

			// Resetting to 0 lets the next start count up to 1 and record again.
			store.putInt("serviceStartTime", 0);
			store.putBoolean("iscrash", false);
		}
	}

	private void killProcess() {
		Log.i("LogRecord/LogcatRecordingService", "killProcess mIsKilled = "
				+ isKilled);
		try {
			// The first check skips the lock when the reader is already killed. The repeat check
			// inside the lock lets only one caller kill it.
			if (isKilled)
				return;

			synchronized (lock) {
				Log.v("LogRecord/LogcatRecordingService", "mLogcatReader = "
						+ logcatReader);
				if (!isKilled) {
					// If no reader was loaded, isKilled stays false and a later call tries again.
					if (logcatReader != null){
						logcatReader.kill();
						isKilled = true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void startTimeoutTimer(CountDownTimer timer) {
		if (timer != null)
			timer.cancel();
		// Only the sign of the stored "record_timeout" matters here: a positive value starts the
		// timer, and zero or less disables it. The countdown itself is fixed at 1800000 ms, which
		// is 30 minutes.
		if (PrefsStore.getInstance(context).getLong("record_timeout",
				RecordConfig.getDefaultRecordTimeout()) > 0)
			timeoutTimer = new CountDownTimer(1800000L, 1000L) {
				public void onTick(long millisUntilFinished) {
				}

				public void onFinish() {
					// Setting isKilled stops the read loop and makes killProcess return at once.
					// isTimedOut sends onDestroy down the timeout path.
					isKilled = true;
					isTimedOut = true;
				}
			}.start();
	}
}
