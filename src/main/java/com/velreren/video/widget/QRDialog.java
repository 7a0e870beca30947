package com.velreren.video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * The result dialog of a feedback: a success shows its icon and hints; a failure its hints, a QR
 * code of the feedback (to send it from a phone) and a button.
 */
public class QRDialog extends GlobalQRFeedBackDialog {

	public QRDialog(Context context) {
		super(context);
	}

	public void setParams(QRDialogParams params, Bitmap icon, String hint, String qrHint, String btnText,
			View.OnClickListener btnListener) {
		StringBuilder text = new StringBuilder();
		if (params.isSuccess) {
			append(text, params.title);
			append(text, params.mainHint);
			append(text, params.subHint);
			getQRImageView().setImageBitmap(icon);
		} else {
			append(text, params.failHint);
			append(text, hint);
			append(text, qrHint);
		}
		setParams(text.toString(), btnText, btnListener);
	}

	private static void append(StringBuilder text, String line) {
		if (line != null) {
			text.append(text.length() > 0 ? "\n" : "").append(line);
		}
	}

	/** The QR code could not be made: its place stays empty. */
	public void showQRImageFailed() {
		getQRImageView().setVisibility(View.GONE);
	}
}
