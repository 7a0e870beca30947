package com.velreren.video.ui.myaccount.ui;

import android.content.Context;

import com.velreren.tvapi.vrs.result.ApiResultUserInfo;
import com.velreren.video.system.user.UserUtils;

/** A cookie login: stores the user's id and type, then shows the VIP state. */
class LoginByCookieCallback extends UserInfoCallback {

	LoginByCookieCallback(MyCenterFragment fragment) {
		super(fragment);
	}

	@Override
	public void onSuccess(ApiResultUserInfo result) {
		Context context = fragment.context;
		if (context != null) {
			UserUtils.setUid(context, result.data.userinfo.uid);
			UserUtils.setUserType(context, result.data.getUserType());
		}
		super.onSuccess(result);
	}
}
