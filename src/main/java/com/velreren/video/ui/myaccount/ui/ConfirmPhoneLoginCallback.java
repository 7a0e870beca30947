package com.velreren.video.ui.myaccount.ui;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.api.ApiException;

/** A confirmed phone login closes the panel; a refused one shows the panel's error. */
class ConfirmPhoneLoginCallback implements IVrsCallback<ApiResultCode> {
	private final MyCenterFragment fragment;

	ConfirmPhoneLoginCallback(MyCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(ApiResultCode result) {
		fragment.hideQrPanel();
	}

	@Override
	public void onException(ApiException e) {
		fragment.showQrBitmap(null);
	}
}
