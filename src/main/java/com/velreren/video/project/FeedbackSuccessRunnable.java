/*
 * Shows the feedback-success dialog. It resolves a contact number and reads the user id, then
 * stores the dialog and a built feedback string on the shared listener. It fills a QRDialog with
 * success text, a title and formatted result info, then notifies the callback and hands the string
 * to showResult. Unlike the failure path, the dialog gets no button text or click listener.
 */
package com.velreren.video.project;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.velreren.video.R;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SysUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.system.user.UserUtils;
import com.velreren.video.widget.QRDialog;
import com.velreren.video.widget.QRDialogParams;

/**
 * @category 反馈成功时执行的Runnable
 */
class FeedbackSuccessRunnable implements Runnable
{
	final FeedbackResultListener listener;
	final String  contactInfo;
	final String feedbackContent;
	FeedbackSuccessRunnable(FeedbackResultListener listener,
			String  contactInfo, String feedbackContent) {
		this.listener = listener;
		this.contactInfo = contactInfo;
		this.feedbackContent = feedbackContent;
	}
	@Override
	public void run() {
		try 
		{
			// A finishing activity returns early with no dialog. Any exception from the cast or
			// the check is ignored, and display continues.
			if (((Activity) listener.activity).isFinishing()) 
			{
				LogUtils.e("QFeedbackResultListener", "QFeedbackResultListener--->>feedBackSuccess()----activity is finish");
				return;
			}
		}
		catch (Exception e) {
		}
		
		Bitmap successBitmap = BitmapFactory.decodeResource(listener.activity.getResources(), R.drawable.success);
		
		
		String phoneNumber = this.contactInfo;
		// An empty contact falls back to the activity's default contact, so the same number
		// appears in both the feedback string and the result text.
		if (StringUtils2.isEmpty(phoneNumber)) {
			phoneNumber = QLogRecordUtils.getDefaultContact(listener.activity);
		}
		String userId = UserUtils.getUserId(listener.activity);
		listener.dialog = Project.get().getFactory().getGlobalQRDialog(listener.activity);
		listener.feedbackString = listener.buildFeedbackString(this.feedbackContent, userId, phoneNumber);
		String mainHint = listener.activity.getString(R.string.feedback_success);
		// The result info format gets four values in order: phone number, system info, log info
		// and user id.
		String subHint = listener.activity.getString(R.string.feedback_result_info, 
				phoneNumber, 
				SysUtils.getSystemInfo(), 
				QLogRecordUtils.getLogInfo(), 
				userId);
		String title = listener.activity.getString(R.string.feedback_success_title, this.feedbackContent);
		QRDialogParams params = new QRDialogParams();
		params.isSuccess = true;
		params.mainHint = mainHint;
		params.subHint = subHint;
		params.title = title;
		QRDialog qrdialog = (QRDialog)listener.dialog;
		qrdialog.setParams(params, successBitmap, null, null, null, null);
		listener.dialog.show();
		if (listener.callback != null) {
			listener.callback.onFeedbackSuccess();
		}
		Log.v("QFeedbackResultListener", "feedbackString = " + listener.feedbackString);
		listener.showResult(listener.feedbackString);
	}
}
