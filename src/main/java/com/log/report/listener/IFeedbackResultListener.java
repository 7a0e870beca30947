/*
 * Callback pair for the outcome of sending a report: success passes a link string, failure passes
 * a code string.
 */
package com.log.report.listener;

/**
 * 回调接口，用于告知调用者结果
 */
public interface IFeedbackResultListener {
    public void sendReportSuccess(String link);
    public void sendReportFailed(String code);
}
