/*
 * Turns report-upload outcomes into UI work: sendReportSuccess and sendReportFailed each wrap
 * their argument in a runnable and post it to a main-looper handler. Callers on any thread
 * therefore reach the UI thread. The message builders put a status line in front of
 * SysUtils.getSystemInfo(). The dialog helpers act on the shared dialog field, which must hold a
 * GlobalQRFeedBackDialog before showQRCode runs.
 */
package com.velreren.video.project;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.velreren.report.listener.IFeedbackResultListener;
import com.velreren.video.R;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.QRUtils;
import com.velreren.video.utils.SysUtils;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.GlobalQRFeedBackDialog;

public class QFeedbackResultListener implements IFeedbackResultListener {

	/**
	 * Bound to the main looper, so posted runnables run on the UI thread whatever thread the
	 * report callbacks arrive on.
	 */
	Handler mainHandler = new Handler(Looper.getMainLooper());
	Context context;
	QRUtils.OnQRImageCompletedListener qrImageListener = new FeedbackQRImageListener(this);
	View.OnClickListener clickListener = new FeedbackClickListener(this);
	String reportId;

	public QFeedbackResultListener(Context context) {
		this.context = context;
	}

	@Override
	public void sendReportSuccess(String reportId) {
		mainHandler.post(new ReportSuccessRunnable(this, reportId));

	}

	@Override
	public void sendReportFailed(String code) {
		mainHandler.post(new ReportFailedRunnable(this, code));
	}

	GlobalDialog dialog;

	/**
	 * Maps a result code to a localized reason: "F00003" gives "error code is F00003," then the
	 * deflate-error string and a newline. A null code yields only the system info. F10000 and
	 * F00002 share the send-failure text.
	 */
	final String buildErrorMessage(String code) {

		StringBuffer buffer = new StringBuffer();
		if (code != null) {
			buffer.append("error code is ").append(code).append(",");
			if ("-100".equals(code)) {
				buffer.append(context.getString(R.string.feedback_submit_data_failture));
			} else if ("F10000".equals(code)) {
				buffer.append(context.getString(R.string.feedback_send_failture));
			} else if ("F00001".equals(code)) {
				buffer.append(context.getString(R.string.feedback_params_error));
			} else if ("F00002".equals(code)) {
				buffer.append(context.getString(R.string.feedback_send_failture));
			} else if ("F00003".equals(code)) {
				buffer.append(context.getString(R.string.feedback_deflate_error));
			} else {
				buffer.append(context.getString(R.string.feedback_unknow_error));
			}
			buffer.append("\n");
		}

		return buffer.append(SysUtils.getSystemInfo()).toString();
	}

	final String buildSuccessMessage(String id) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("feedback success id is ").append(id).append(",\n");
		return buffer.append(SysUtils.getSystemInfo()).toString();
	}

	final void dismissDialog() {
		LogUtils.d("QLogRecordListener", "dismissDialog, mDialog=" + dialog);
		if (dialog != null) {
			dialog.dismiss();
			// Clearing the field makes a repeated dismiss a no-op.
			dialog = null;
		}
	}

	final void showQRCode(String url) {
		// Casts without checking, so dialog must be a non-null GlobalQRFeedBackDialog when this
		// runs.
		ImageView view = ((GlobalQRFeedBackDialog) dialog).getQRImageView();
		if (view != null) {
			view.setBackgroundColor(0x33F1F1F1);
			((GlobalQRFeedBackDialog) dialog).setLoadingVisibility(View.VISIBLE);
			QRUtils.createQRImageAsync(url, qrImageListener);

		}
	}

}
