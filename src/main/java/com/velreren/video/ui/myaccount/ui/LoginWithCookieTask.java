/*
 * The result code given to the constructor is overwritten in doInBackground by the passport's
 * answer, or by NET_TIMEOUT on any exception. onPostExecute redraws the page on SUCCESS. On
 * AUTH_FAIL or NOT_LOGIN it clears the account and forwards code 1 to the host. Every other code
 * changes nothing.
 */
package com.velreren.video.ui.myaccount.ui;

import android.os.AsyncTask;

import com.velreren.user.passport.base.PResult;
import com.velreren.user.passport.base.PResultCode;
import com.velreren.user.passport.model.UserInfo;
import com.velreren.video.ui.myaccount.AccountMoudle;

/**
 * Signs the stored user in again by cookie (params[0]) and stores the user's VIP state; a refused
 * cookie logs the user out to the login-or-register page.
 */
class LoginWithCookieTask extends AsyncTask<String, Void, PResultCode> {
	private final LoginCompletedFragment fragment;
	private PResultCode result;

	LoginWithCookieTask(LoginCompletedFragment fragment, PResultCode result) {
		this.fragment = fragment;
		this.result = result;
	}

	@Override
	protected PResultCode doInBackground(String... params) {
		try {
			PResult<UserInfo> info = fragment.passport.getUserInfo(params[0]);
			result = info.getResultCode();
			// A SUCCESS without data or user leaves accountModel unchanged but still returns
			// SUCCESS, so onLoginFinished runs anyway.
			if (result == PResultCode.SUCCESS && info.getData() != null && info.getData().getUser() != null) {
				fragment.setVipUser(info.getData().getUser());
				// The account comes from the fragment's accountInfo, the cookie from params[0],
				// and the login type is AUTO.
				fragment.accountModel = fragment.buildLoginInfo(fragment.accountInfo.getAccount(), params[0],
						info.getData().getUser(), AccountMoudle.LoginType.AUTO);
			}
		} catch (Exception e) {
			result = PResultCode.NET_TIMEOUT;
		}
		return result;
	}

	@Override
	protected void onPostExecute(PResultCode code) {
		if (fragment.getActivity() == null) {
			return;
		}
		if (code == PResultCode.SUCCESS) {
			fragment.onLoginFinished();
		} else if (code == PResultCode.AUTH_FAIL || code == PResultCode.NOT_LOGIN) {
			fragment.clearAccount();
			fragment.forwardToHost(1, null);
		}
	}
}
