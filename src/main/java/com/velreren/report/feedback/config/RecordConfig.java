package com.velreren.report.feedback.config;

import android.content.Context;

/**
 * How much of the logcat a report takes, in bytes.
 */
public class RecordConfig {
	private static final long DEFAULT_LOGCAT_BUFFER_SIZE = 51200;

	public static long getLogcatBufferSize(Context context) {
		return context.getApplicationContext().getSharedPreferences("logrecord", Context.MODE_PRIVATE)
				.getLong("logcat_buffer_size", DEFAULT_LOGCAT_BUFFER_SIZE);
	}
}
