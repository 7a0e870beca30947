package com.velreren.report.feedback.util;

import android.os.Build;

public class FeedbackUtils {

	/** What the record of a feedback is headed with: the device. */
	public static String getRecordPrefix() {
		return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
	}
}
