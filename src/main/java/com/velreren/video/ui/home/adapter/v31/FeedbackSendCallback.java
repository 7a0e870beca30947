package com.velreren.video.ui.home.adapter.v31;

import com.velreren.report.feedback.IFeedbackCallback;
import com.velreren.video.R;

/**
 * The answer to a plain feedback: once sent, the same tile is not sent again within the
 * duplicate interval; the user is told either way.
 */
class FeedbackSendCallback implements IFeedbackCallback {
    final QTabFeedBackPage page;
    final long submitTime;
    final String message;

    FeedbackSendCallback(QTabFeedBackPage page, long submitTime, String message) {
        this.page = page;
        this.submitTime = submitTime;
        this.message = message;
    }

    @Override
    public void onSuccess(String feedbackId) {
        page.lastSubmitTime = submitTime;
        page.previousIndex = page.currentIndex;
        page.postToastOnUiThread(page.getContext().getString(R.string.feedback_sent));
    }

    @Override
    public void onFail(String errorCode) {
        page.postToastOnUiThread(page.getContext().getString(R.string.feedback_failed));
    }
}
