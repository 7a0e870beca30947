package com.velreren.report.feedback.config;

import android.content.Context;

/**
 * How much of the logcat a report takes, in bytes; how many lines a recording writes at a time; how
 * long a recording may run, in ms.
 */
public class RecordConfig {
	private static final long DEFAULT_LOGCAT_BUFFER_SIZE = 51200;
	private static final int DEFAULT_FLUSH_LINE_COUNT = 100;
	private static final long DEFAULT_RECORD_TIMEOUT = 1800000L;

	public static long getLogcatBufferSize(Context context) {
		return context.getApplicationContext().getSharedPreferences("logrecord", Context.MODE_PRIVATE)
				.getLong("logcat_buffer_size", DEFAULT_LOGCAT_BUFFER_SIZE);
	}

	public static int getFlushLineCount(Context context) {
		return context.getApplicationContext().getSharedPreferences("logrecord", Context.MODE_PRIVATE)
				.getInt("flush_line_count", DEFAULT_FLUSH_LINE_COUNT);
	}

	public static long getDefaultRecordTimeout() {
		return DEFAULT_RECORD_TIMEOUT;
	}
}
