package com.velreren.video.ui.myaccount.ui;

import android.graphics.Bitmap;

import com.velreren.user.type.QuickMarkType;

/** Fetches the login QR code off the UI thread and shows it (or the retry view) there. */
class QrCodeTask implements Runnable {
	private final LoginOrRegisterFragment fragment;

	QrCodeTask(LoginOrRegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		final Bitmap qr = fragment.passport == null ? null
				: fragment.passport.getQuickMark(QuickMarkType.FC_MYACCOUNT, "", fragment.qrSize, null);
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					fragment.qrLoading = false;
					if (fragment.getActivity() != null) {
						fragment.showQrCode(qr);
					}
				}
			});
		}
	}
}
