package com.velreren.video.ui.myaccount.ui;

import android.graphics.Bitmap;

import com.velreren.user.type.QuickMarkType;
import com.velreren.video.ui.myaccount.prefs.AccountPrefs;

/** Fetches the small QR code that the QR button of the logged-in page shows behind its overlay. */
class LoadQrBitmapTask implements Runnable {
	private final LoginCompletedFragment fragment;

	LoadQrBitmapTask(LoginCompletedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.passport != null && fragment.getActivity() != null) {
			Bitmap bitmap = fragment.passport.getQuickMark(QuickMarkType.FC_MYACCOUNT,
					AccountPrefs.getPassportId(fragment.getActivity()), fragment.qrSize, null);
			fragment.qrBitmap = bitmap;
		}
	}
}
