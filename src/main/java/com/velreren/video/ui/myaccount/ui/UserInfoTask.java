package com.velreren.video.ui.myaccount.ui;

import android.content.Context;

import com.velreren.user.passport.base.PResult;
import com.velreren.user.passport.base.PResultCode;
import com.velreren.user.passport.model.UserInfo;

/** Fetches the user that a confirmed QR code or short link signed in (by its cookie) and logs it in. */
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
		final PResult<UserInfo> result = fragment.passport.getUserInfo(fragment.confirmedCookie);
		fragment.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				fragment.userInfoRequested = false;
				if (result.getResultCode() == PResultCode.SUCCESS && fragment.getActivity() != null) {
					fragment.handleLoginResult(result, fragment.confirmedType);
				}
			}
		});
	}
}
