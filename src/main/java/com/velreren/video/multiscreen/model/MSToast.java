/*
 * Custom long-duration toast that shows a line of text centered on screen. The constructor
 * inflates toast_multiscreen once and hides its success and error views, so only the message text
 * appears. setMessage changes that text, and each show call wraps the same inflated view in a new
 * Toast.
 */
package com.velreren.video.multiscreen.model;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velreren.video.R;

public class MSToast {

	private Context context;
	private View contentView;
	
	public MSToast(Context context) {
		this.context = context;
		contentView = LayoutInflater.from(context).inflate(R.layout.toast_multiscreen, null);
		View sendSuccessView = contentView.findViewById(R.id.ms_toastSuccess);
		View sendFailView = contentView.findViewById(R.id.ms_toastError);
		sendSuccessView.setVisibility(View.GONE);
		sendFailView.setVisibility(View.GONE);
	}
	
	public void setMessage(String message) {
		TextView textView = (TextView) contentView.findViewById(R.id.ms_toast_text);
		textView.setGravity(Gravity.CENTER_HORIZONTAL);
		textView.setText(message);
	}
	
	public void show() {
		// A new Toast is built on every call, but the view is shared, so the text shown is
		// whatever setMessage last set.
		Toast toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(contentView);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
