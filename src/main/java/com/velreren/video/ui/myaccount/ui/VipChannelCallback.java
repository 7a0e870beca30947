package com.velreren.video.ui.myaccount.ui;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.api.ApiException;
import com.velreren.video.utils.LogUtils;

/** Shows the posters once the VIP channel has answered; without it the default posters show. */
class VipChannelCallback implements IVrsCallback<ApiResultCode> {
	private final MyCenterFragment fragment;

	VipChannelCallback(MyCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(ApiResultCode result) {
		fragment.loadPosters();
	}

	@Override
	public void onException(ApiException e) {
		LogUtils.e("EPG/login/MyCenterFragment", "vipChannelData failed: " + e.getMessage());
		fragment.loadPosters();
	}
}
