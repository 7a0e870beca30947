package com.velreren.video.ui.myaccount.ui;

import com.velreren.user.passport.base.PResult;
import com.velreren.user.passport.model.UserInfo;
import com.velreren.video.ui.myaccount.AccountMoudle.LoginType;
import com.velreren.video.utils.NetUtils;

/**
 * Asks whether a phone has confirmed the QR code or the short link; a confirmed one has the page fetch
 * the user it signed in. The question is allowed again once answered.
 */
class LoginStatusTask implements Runnable {
	private final LoginOrRegisterFragment fragment;

	LoginStatusTask(LoginOrRegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		final PResult<UserInfo> code = fragment.passport.checkLogin();
		final PResult<UserInfo> link = fragment.passport.checkLoginShortLink(NetUtils.getMacAddress());
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					fragment.loginRequested = false;
					PResult<UserInfo> confirmed = code.getData() != null ? code : link;
					if (confirmed.getData() != null && fragment.getActivity() != null) {
						fragment.confirmedCookie = confirmed.getData().getUser().authcookie;
						fragment.confirmedType = confirmed == code ? LoginType.SCANQR : LoginType.SHORT;
						fragment.requestUserInfo();
					}
				}
			});
		}
	}
}
