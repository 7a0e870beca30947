/*
 * Shows the feedback-failure dialog on the listener's activity. It builds the fail string from the
 * reason and fills a QRDialog marked unsuccessful, whose single button uses DialogCancelListener.
 * It then notifies the callback and passes the string to showResult. State is shared through the
 * listener, whose dialog and feedbackString fields are overwritten here.
 */
package com.velreren.video.project;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velreren.video.R;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.QRDialog;
import com.velreren.video.widget.QRDialogParams;

/**
 * @category 反馈失败时执行的Runnable
 */
class FeedbackFailRunnable implements Runnable
{
	final FeedbackResultListener listener;
	final String failReason;
	FeedbackFailRunnable(FeedbackResultListener listener,
			String failReason) {
		this.listener = listener;
		this.failReason = failReason;
	}

	@Override
	public void run() {
		try 
		{
			// A finishing activity stops the dialog. Any exception from the cast or check is
			// swallowed, and display then goes ahead.
			if (((Activity) listener.activity).isFinishing()) 
			{
				LogUtils.e("QFeedbackResultListener", "QFeedbackResultListener--->>feedBackFail()----activity is finish");
				return;
			}
		}
		catch (Exception e) {
			
		}
		
		Bitmap successBitmap = BitmapFactory.decodeResource(listener.activity.getResources(), R.drawable.success);
		
		String mainHint = listener.activity.getString(R.string.feedback_fail);
		String subHint = listener.activity.getString(R.string.feedback_fail_hint);
    	String cancelBtnText = listener.activity.getString(R.string.global_ok);
        listener.dialog = Project.get().getFactory().getGlobalQRDialog(listener.activity);
        // feedbackString must be set before showResult at the end, which reads it from the
        // listener.
        listener.feedbackString = listener.buildFailString(this.failReason);
        QRDialogParams params = new QRDialogParams();
        params.isSuccess = false;
        params.failHint = mainHint;
        ((QRDialog)listener.dialog).setParams(params, successBitmap, subHint, listener.subHint, 
        		cancelBtnText, 
        		new DialogCancelListener(this));
        listener.dialog.show();
        if (listener.callback != null) {
            listener.callback.onFeedbackFail();
        }
        
        listener.showResult(listener.feedbackString);
	
	}
}
