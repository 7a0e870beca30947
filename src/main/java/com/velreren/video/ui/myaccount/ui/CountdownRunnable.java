package com.velreren.video.ui.myaccount.ui;

import android.view.View;

/**
 * Counts a login QR code's seconds down once a second. On the logged-in page the end offers a new
 * code; on the login-or-register page a new code and short link are fetched.
 */
class CountdownRunnable implements Runnable {
	private LoginCompletedFragment completed;
	private LoginOrRegisterFragment loginOrRegister;

	CountdownRunnable(LoginCompletedFragment fragment) {
		this.completed = fragment;
	}

	CountdownRunnable(LoginOrRegisterFragment fragment) {
		this.loginOrRegister = fragment;
	}

	@Override
	public void run() {
		if (completed != null) {
			if (completed.getActivity() == null || completed.qrOverlay.getVisibility() != View.VISIBLE) {
				return;
			}
			completed.tokenExpireSeconds--;
			if (completed.tokenExpireSeconds <= 0) {
				completed.bigQrLoading = false;
				completed.showRenewDialog();
				return;
			}
			completed.countdownText.setText(completed.countdownFormat.replace("#", "" + completed.tokenExpireSeconds));
			completed.bigQrImage.postDelayed(this, 1000L);
		} else {
			if (loginOrRegister.getActivity() == null) {
				return;
			}
			loginOrRegister.expireSeconds--;
			if (loginOrRegister.expireSeconds <= 0) {
				loginOrRegister.expireSeconds = -1;
				loginOrRegister.loadQrCode();
				loginOrRegister.loadShortUrl();
				return;
			}
			loginOrRegister.countdownText.setText(loginOrRegister.countdownFormat.replace("#", "" + loginOrRegister.expireSeconds));
			loginOrRegister.requestLoginStatus();
			loginOrRegister.qrImage.postDelayed(this, 1000L);
		}
	}
}
