package com.velreren.video.ui.myaccount.ui;

/** Makes the phone-login panel's backdrop ready off the main thread. */
class GetQrBitmapRunnable implements Runnable {
	private final MyCenterFragment fragment;

	GetQrBitmapRunnable(MyCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadQrCodeBitmap();
	}
}
