/*
 * toString gives a Chinese label, and Feedback.getEntryClass sends that label instead of the
 * constant name.
 */
package com.velreren.report.feedback;

/**
 * Where a feedback comes from.
 */
public enum FeedbackEntry {
	USER_FEEDBACK("用户反馈"), CRASH("崩溃上报"), PLAYER("播放器");

	private final String label;

	private FeedbackEntry(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return label;
	}
}
