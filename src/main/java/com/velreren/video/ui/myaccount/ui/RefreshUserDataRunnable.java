package com.velreren.video.ui.myaccount.ui;

import com.velreren.video.utils.StringUtils2;

/**
 * Reloads the VIP channel posters and the user's VIP state. Without a stored uid the user is
 * first logged in again by cookie.
 */
class RefreshUserDataRunnable implements Runnable {
	private final MyCenterFragment fragment;
	private final String uid;

	RefreshUserDataRunnable(MyCenterFragment fragment, String uid) {
		this.fragment = fragment;
		this.uid = uid;
	}

	@Override
	public void run() {
		fragment.loadVipChannelData();
		if (StringUtils2.isEmpty(uid)) {
			fragment.autoLoginIfNeeded();
		} else if (fragment.loginUserInfo != null) {
			fragment.requestUserInfo(fragment.loginUserInfo.getCookie());
		}
	}
}
