/*
 * Closes the feedback result dialog when its OK button is clicked, by calling dismissDialog on the
 * listener it was built with.
 */
package com.velreren.video.project;

import android.view.View;

/**
 * @category 反馈结果对话框的确定按钮
 */
class FeedbackClickListener implements View.OnClickListener {
	final QFeedbackResultListener listener;

	FeedbackClickListener(QFeedbackResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.dismissDialog();
	}
}
