/*
 * Applies the result of a QR bitmap load to the fragment's scan-icon layout, and must run on the
 * UI thread. A non-null bitmap is shown in scanIcon; the hint, success, tip and phone-login panels
 * are hidden, and actionButton is made unclickable. A null bitmap hides scanIcon and the tip
 * panel, shows the phone-login panel and makes actionButton clickable again.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.velreren.video.utils.LogUtils;

class QrImageLoadFailRunnable
		implements Runnable
{
	QrImageLoadFailRunnable(MyCenterFragment fragment, Bitmap bitmap)
	{
		this.fragment = fragment;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		if (bitmap != null) {
			LogUtils.e("EPG/login/MyCenterFragment",
					"Success --- QRImage Load");

			fragment.actionButton.setClickable(false);
			// While unclickable, the button takes its background from a color resource.
			fragment.actionButton.setBackgroundColor(fragment.getColor(2131362000));
			fragment.qrHintPanel.setVisibility(View.INVISIBLE);
			fragment.successPanel.setVisibility(View.INVISIBLE);
			fragment.tipPanel.setVisibility(View.INVISIBLE);
			fragment.phoneLoginPanel.setVisibility(View.INVISIBLE);
			fragment.scanIcon.setVisibility(View.VISIBLE);
			fragment.scanIcon.setImageBitmap(bitmap);
		} else {
			LogUtils.e("EPG/login/MyCenterFragment",
					"Exception --- QRImage Load");
			fragment.scanIcon.setVisibility(View.INVISIBLE);
			fragment.tipPanel.setVisibility(View.INVISIBLE);
			fragment.phoneLoginPanel.setVisibility(View.VISIBLE);
			fragment.actionButton.setClickable(true);
		}
	}

	final MyCenterFragment fragment;
	final Bitmap bitmap;
}
