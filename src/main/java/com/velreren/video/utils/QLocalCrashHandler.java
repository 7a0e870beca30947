/*
 * Uncaught-exception handler that caps how many crashes per calendar day go through the base
 * CrashHandler path. It stores the day of the first crash and a running count in shared
 * preferences. While a service is running, every crash goes to the base handler. Under monkey
 * testing, or once the day's count passes five, handleCrash runs the default handler, calls
 * dealAfterCrash and ends the process. seedCrashFeedback sends a crash feedback upload through
 * LogRecord, with traces included and uploaded files deleted.
 */
package com.velreren.video.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velreren.report.LogRecord;
import com.velreren.report.crash.CrashHandler;
import com.velreren.report.feedback.upload.FeedbackOption;
import com.velreren.video.project.FeedbackInputStream;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.project.QFeedbackResultListener;
import com.velreren.video.system.preference.SharedPreferenceHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 处理应用本身bug引起的crash的类
 */
public class QLocalCrashHandler extends CrashHandler
{
	private final static String TAG = "QLocalCrashHandler";

	/**
	 * Preference key for the number of crashes counted since the stored first-crash day.
	 */
	private final static String CRASH_UPLOAD_TIMES = "today_upload_times";

	private final static String CRASH_FIRST_CRASH_TIME = "first_crash_time";

	/**
	 * Crashes 1 to 5 of a day go to the base handler; the sixth and later go to handleCrash.
	 */
	private final static int CRASH_GIVEN_UPLOAD_TIMES = 5;

	/* 当天提交crash的次数 */
	private int mCrashTimes = 0;

	@SuppressLint("SimpleDateFormat")
	private DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

	private SharedPreferenceHelper prefs;

	public QLocalCrashHandler(Context context)
	{
		super(context);
		// The preference file name is the same string as the date key stored inside it.
		prefs = new SharedPreferenceHelper(context, "first_crash_time");
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex)
	{
		Log.v(TAG, "when uncaughtException ismonkeyRunning = " + LogRecord.isMonkeyRunning(mContext));
		LogUtils.i(TAG, "QLocalCrashHandler FATAL uncaughtException");
		if (ex != null)
			ex.printStackTrace(System.err);
		if (LogRecord.isMonkeyRunning(mContext))
		{
			// 如果是monkey跑机器的话，可以看到对应的包名的崩溃信息，此时默认handler去处理
			handleCrash(thread, ex);
		} else
		{
			if (isServiceRunning())
			{
				super.uncaughtException(thread, ex);
			} else
			{
				// 非monkey的话,做逻辑处理
				mCrashTimes = prefs.getInt(CRASH_UPLOAD_TIMES, 1);
				if (isFirstCrashToday())
				{
					// On a new day the stored date becomes today and the count restarts at 1,
					// before the base handler runs.
					prefs.putString(CRASH_FIRST_CRASH_TIME, dateFormat.format(new Date()));
					mCrashTimes = 1;
					prefs.putInt(CRASH_UPLOAD_TIMES, mCrashTimes);
					super.uncaughtException(thread, ex);
				} else
				{
					// Example: a stored count of 5 on the same day becomes 6, which exceeds
					// CRASH_GIVEN_UPLOAD_TIMES, so handleCrash runs instead of the base handler.
					mCrashTimes++;
					prefs.putInt(CRASH_UPLOAD_TIMES, mCrashTimes);
					Log.v(TAG, "mCrashTimes = " + mCrashTimes);
					if (mCrashTimes <= CRASH_GIVEN_UPLOAD_TIMES)
					{
						super.uncaughtException(thread, ex);
					} else
					{
						handleCrash(thread, ex);
					}
				}
			}
		}

	}

	/**
	 * Runs the default handler, then dealAfterCrash, then ends the process; killApp has to come
	 * last because nothing after it runs.
	 */
	public void handleCrash(Thread thread, Throwable ex)
	{
		super.defaultHandler(thread, ex);
		dealAfterCrash();
		killApp();
	}

	@Override
	protected void dealAfterCrash()
	{
		LogUtils.i(TAG, "dealAfterCrash");

	}

	private void killApp()
	{
		// killProcess ends the process by pid; System.exit(1) follows as a second way to stop.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(1);
	}

	/**
	 * Returns true when no date is stored, or when the stored day lies before now. Returns false
	 * when the stored day is today, or is a later day than now, for example after the device clock
	 * was set back.
	 */
	private boolean isFirstCrashToday()
	{
		boolean isFirstCrash = true;
		String first_crash_time = prefs.getString(CRASH_FIRST_CRASH_TIME);
		if (!TextUtils.isEmpty(first_crash_time))
		{
			if (first_crash_time.equals(dateFormat.format(new Date())))
			{
				isFirstCrash = false;
			} else
			{
				try
				{
					// parse yields midnight at the start of the stored day, so any earlier day is
					// before now and counts as a new day.
					isFirstCrash = new Date().after(dateFormat.parse(first_crash_time));
				} catch (ParseException e)
				{
					// On a parse failure isFirstCrash stays true, so an unreadable stored date is
					// treated as a new day.
					e.printStackTrace();
				}
			}
		}
		return isFirstCrash;
	}

	@Override
	public void seedCrashFeedback()
	{
		// The version and content tag are set on LogRecord before the send call, which picks them
		// up.
		LogRecord.setVersionCode(ProjectManager.getInstance().getConfig().getShowVersion());
		LogRecord.setFeedbackContentTAG("logRecord crash");
		FeedbackInputStream inputStream = new FeedbackInputStream();
		FeedbackOption option = new FeedbackOption();
		option.setIsUploadFileDelete(true);
		option.setIsUploadTrace(true);
		LogRecord.sendFeedbackInputStream(inputStream, option, new QFeedbackResultListener(mContext));

	}

}
