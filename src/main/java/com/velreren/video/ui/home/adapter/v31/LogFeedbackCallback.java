package com.velreren.video.ui.home.adapter.v31;

import com.velreren.report.listener.IFeedbackResultListener;

/** The answer to a feedback sent with the logs: handled as a plain feedback's. */
class LogFeedbackCallback implements IFeedbackResultListener {
    final FeedbackSendCallback callback;

    LogFeedbackCallback(QTabFeedBackPage page, long submitTime, String message) {
        callback = new FeedbackSendCallback(page, submitTime, message);
    }

    @Override
    public void sendReportSuccess(String feedbackId) {
        callback.onSuccess(feedbackId);
    }

    @Override
    public void sendReportFailed(String msg) {
        callback.onFail(msg);
    }
}
