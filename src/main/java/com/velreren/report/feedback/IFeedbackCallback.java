/*
 * Receives the result of a callback send: a feedback id or failure text.
 */
package com.velreren.report.feedback;

public interface IFeedbackCallback {
	public void onSuccess(String feedbackId);
	public void onFail(String errorCode);
}
