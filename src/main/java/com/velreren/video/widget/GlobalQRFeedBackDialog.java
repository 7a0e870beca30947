package com.velreren.video.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.velreren.video.R;

/**
 * A global dialog whose message is followed by a QR code picture, with a loading sign shown while
 * the picture is being made.
 */
public class GlobalQRFeedBackDialog extends GlobalDialog {
	private ImageView mQRImageView;
	private ProgressBar mLoading;

	public GlobalQRFeedBackDialog(Context context) {
		super(context);
		LinearLayout container = (LinearLayout) findViewById(R.id.dialog_text_container);
		mQRImageView = new ImageView(context);
		container.addView(mQRImageView);
		mLoading = new ProgressBar(context);
		mLoading.setVisibility(View.GONE);
		container.addView(mLoading);
	}

	public ImageView getQRImageView() {
		return mQRImageView;
	}

	public void setLoadingVisibility(int visibility) {
		mLoading.setVisibility(visibility);
	}

	/** Shows the given view in place of the message, above the two buttons. */
	public void setContentWithButtons(View content, String okBtnText, View.OnClickListener okBtnListener,
			String cancelBtnText, View.OnClickListener cancelBtnListener) {
		setParams(null, okBtnText, okBtnListener, cancelBtnText, cancelBtnListener);
		mContentTextView.setVisibility(View.GONE);
		((LinearLayout) findViewById(R.id.dialog_text_container)).addView(content, 0);
	}
}
