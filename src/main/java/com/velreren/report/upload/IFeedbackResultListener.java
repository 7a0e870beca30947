/*
 * Receives the outcome of sending a report: an id and creation time, or an error.
 */
package com.velreren.report.upload;

public interface IFeedbackResultListener {
    public void sendReportSuccess(String id, String createTime);

    public void sendReportFailed(String error);
}
