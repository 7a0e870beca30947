package com.velreren.video.ui.myaccount.ui;

/** One poll of whether a phone has scanned the shown code. */
class QrScanPollRunnable implements Runnable {
	private final MyCenterFragment fragment;

	QrScanPollRunnable(MyCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.isShowingLogInQR && !fragment.isChecking) {
			fragment.isChecking = true;
			fragment.pollPhoneScan();
		}
	}
}
