/*
 * Long-duration toast built on the voice_record_toast layout and shown at the bottom of the
 * screen. Unlike MSToast it hides no views. setMessage sets centered text, and each show wraps the
 * same inflated view in a new Toast.
 */
package com.velreren.video.multiscreen.model;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velreren.video.R;

public class VoiceToast {

	private Context context;
	private View contentView;
	
	public VoiceToast(Context context) {
		this.context = context;
		contentView = LayoutInflater.from(context).inflate(R.layout.voice_record_toast, null);
	}
	
	public void setMessage(String message) {
		TextView textView = (TextView) contentView.findViewById(R.id.ms_toast_text);
		textView.setGravity(Gravity.CENTER_HORIZONTAL);
		textView.setText(message);
	}
	
	public void show() {
		Toast toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(contentView);
		toast.setGravity(Gravity.BOTTOM, 0, 0);
		toast.show();
	}
}
