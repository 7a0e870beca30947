/*
 * Gets one call after a feedback result dialog is shown, for success or failure.
 */
package com.velreren.video.project;

public interface FeedbackCallback {
	void onFeedbackSuccess();
	void onFeedbackFail();
}
