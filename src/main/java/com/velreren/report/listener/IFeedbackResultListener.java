/*
 * Callback pair that reports a feedback upload's outcome: success with its id, or failure with a
 * message.
 */
package com.velreren.report.listener;

/**
 * 上传日志与反馈信息结果回执
 */
public interface IFeedbackResultListener {
    public void sendReportSuccess(String feedbackId);
    public void sendReportFailed(String msg);
}
