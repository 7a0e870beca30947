package com.velreren.video.ui.myaccount.ui;

import android.content.Context;

import com.velreren.user.passport.base.PResult;
import com.velreren.user.passport.base.PResultCode;
import com.velreren.user.passport.model.UserInfo;
import com.velreren.video.system.user.UserUtils;
import com.velreren.video.ui.myaccount.AccountMoudle;

/** Fetches the user that a confirmed QR login signed in (by the stored cookie) and logs it in. */
class UserInfoTask implements Runnable {
	private final LoginOrRegisterFragment fragment;

	UserInfoTask(LoginOrRegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Context context = fragment.getActivity();
		if (context == null || fragment.passport == null) {
			fragment.userInfoRequested = false;
			return;
		}
		final PResult<UserInfo> result = fragment.passport.getUserInfo(UserUtils.getCookie(context));
		fragment.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				fragment.userInfoRequested = false;
				if (result.getResultCode() == PResultCode.SUCCESS && fragment.getActivity() != null) {
					fragment.handleLoginResult(result, AccountMoudle.LoginType.SCANQR);
				}
			}
		});
	}
}
