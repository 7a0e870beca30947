package com.velreren.video.ui.myaccount.ui;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.api.ApiException;

/** A scanned code goes on to confirmation; otherwise the next poll follows in two seconds. */
class CheckPhoneScanCallback implements IVrsCallback<ApiResultCode> {
	private final MyCenterFragment fragment;

	CheckPhoneScanCallback(MyCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(ApiResultCode result) {
		fragment.isChecking = false;
		fragment.onScanConfirmed();
	}

	@Override
	public void onException(ApiException e) {
		fragment.isChecking = false;
		if (fragment.isShowingLogInQR) {
			fragment.mQRImage.postDelayed(fragment.requestQrImageCode, 2000);
		}
	}
}
