package com.velreren.video.project.configs.haier.common.wiget;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.velreren.video.R;

/**
 * The full-screen picture that explains the cinema on its first use; any key or click closes the
 * dialog that shows it.
 */
public class HaierFullScreenHint extends ImageView {
	private Dialog mDialog;

	public HaierFullScreenHint(Context context) {
		super(context);
		setImageResource(R.drawable.haier_cinema_fullscreen_hint);
		setScaleType(ScaleType.FIT_XY);
		setFocusable(true);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
			}
		});
	}

	public void setDialog(Dialog dialog) {
		mDialog = dialog;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		close();
		return true;
	}

	private void close() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
}
