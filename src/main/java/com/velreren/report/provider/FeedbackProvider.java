package com.velreren.report.provider;

import com.velreren.report.feedback.Feedback;
import com.velreren.report.feedback.FeedbackEntry;
import com.velreren.report.feedback.FeedbackType;

/**
 * Makes the feedbacks the report library sends by itself (crash reports), and remembers when
 * one was last sent.
 */
public class FeedbackProvider {
	private static final FeedbackProvider instance = new FeedbackProvider();

	public static long lastFeedbackTime = 0L;

	private String versionCode;
	private String contentTag;
	private FeedbackType type = FeedbackType.CLIENT_CRASH;

	public static FeedbackProvider getInstance() {
		return instance;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public void setContentTag(String contentTag) {
		this.contentTag = contentTag;
	}

	public void setType(FeedbackType type) {
		this.type = type;
	}

	/** A feedback of the set type, tag and version with the given record. */
	public Feedback createFeedback(String record) {
		return new Feedback(type, FeedbackEntry.CRASH, contentTag, record, versionCode);
	}
}
