/*
 * A login saves the account through the activity and notifies AccountManager. A registration takes
 * the same path, and failures are only logged.
 */
package com.velreren.video.ui.myaccount;

import com.velreren.video.cache.AccountManager;
import com.velreren.video.ui.myaccount.model.LoginFailureResponse;
import com.velreren.video.ui.myaccount.model.LoginInfo;
import com.velreren.video.ui.myaccount.model.LoginSession;
import com.velreren.video.ui.myaccount.model.RegisterFailureResponse;
import com.velreren.video.utils.LogUtils;

/**
 * LoginActivity's listener: a login or a registration makes the user the app's user; the
 * logged-in page is then shown by the screen.
 */
class ActivityLoginListener implements LoginListener {
	private final LoginActivity activity;

	ActivityLoginListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLoginSucc(LoginInfo info) {
		activity.saveAccountInfo2(info);
		if (AccountManager.instance() != null) {
			// AccountManager may have no instance; then the account is saved but no one is
			// notified.
			AccountManager.instance().notifyLogin(info.getUid());
		}
		// False leaves it to the screen to show the logged-in page, as LoginListener defines.
		return false;
	}

	@Override
	public boolean onRegisterSucc(LoginSession session) {
		// The LoginSession is passed on as a LoginInfo, so a registration is saved and notified
		// exactly like a login.
		return onLoginSucc(session);
	}

	@Override
	public void onLoginFailed(LoginFailureResponse response) {
		LogUtils.d("EPG/myaccount/LoginActivity", "login failed: ", response.getMessage());
	}

	@Override
	public void onRegisterFailed(RegisterFailureResponse response) {
		LogUtils.d("EPG/myaccount/LoginActivity", "register failed: ", response.getMessage());
	}
}
