package com.velreren.video.ui.myaccount;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.api.ApiException;

/** The answer to redeeming an activation code: success closes the screen, a refusal shows why. */
class ActivationCallback implements IVrsCallback<ApiResultCode> {
	private final ActivateActivity activity;

	ActivationCallback(ActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ApiResultCode result) {
		activity.runOnMainThread();
	}

	@Override
	public void onException(ApiException e) {
		activity.updateUi(e.getMessage());
	}
}
