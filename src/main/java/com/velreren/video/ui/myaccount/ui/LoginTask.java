/*
 * Runs the login page's account-and-password login as an AsyncTask, and the host is told through
 * notifyHostBack before the request and notifyHostNext after it. doInBackground makes the passport
 * call and stores the user. It also writes loginSession and accountInfo on the fragment, which
 * onPostExecute reads on the UI thread. failureResponse and loginAttempts change only in
 * onPostExecute.
 */
package com.velreren.video.ui.myaccount.ui;

import android.os.AsyncTask;
import android.os.Bundle;

import com.velreren.user.passport.base.PResult;
import com.velreren.user.passport.base.PResultCode;
import com.velreren.user.passport.model.User;
import com.velreren.user.passport.model.UserInfo;
import com.velreren.video.R;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.myaccount.AccountMoudle;
import com.velreren.video.ui.myaccount.model.AccountInfo;
import com.velreren.video.ui.myaccount.model.LoginFailureResponse;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.NetUtils;

/**
 * Logs in with params[0] (account) and params[1] (password) through the passport. A success stores
 * the user and shows the logged-in page unless the listener handles it; the first three failures
 * of an account show one message, later ones another.
 */
class LoginTask extends AsyncTask<String, Void, PResultCode> {
	private final LoginFragment fragment;

	LoginTask(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onPreExecute() {
		fragment.notifyHostBack();
	}

	@Override
	protected PResultCode doInBackground(String... params) {
		PResultCode resultCode;
		try {
			// The device MAC address from NetUtils is sent along with the account and password.
			PResult<UserInfo> loginData = fragment.passport.loginWithMail(params[0], params[1], NetUtils.getMacAddress());
			resultCode = loginData.getResultCode();
			if (resultCode == PResultCode.SUCCESS) {
				User user = loginData.getData().getUser();
				fragment.setVipUser(user);
				// The cookie kept for the session is the user's cookie_qencry field.
				fragment.loginSession = fragment.buildLoginInfo(params[0], user.cookie_qencry, user, AccountMoudle.LoginType.NORMAL);
				fragment.loginSession.setUid(user.uid);
				fragment.accountInfo = new AccountInfo();
				fragment.accountInfo.setAccount(fragment.loginSession.getAccount());
				fragment.accountInfo.setCookie(fragment.loginSession.getCookie());
				fragment.accountInfo.setName(fragment.loginSession.getName());
				// Saved in the background before onPostExecute runs, so the user is stored even if
				// the page is gone by then.
				fragment.saveAccount(fragment.loginSession.getCookie(), fragment.loginSession.getName(),
						fragment.loginSession.getAccount(), fragment.loginSession.getUid());
			}
		} catch (Exception e) {
			LogUtils.e("EPG/myaccount/LoginFragment", "LoginTask failed: " + e);
			// Any exception, including one thrown by a SUCCESS result with no data, becomes
			// NET_TIMEOUT and shows the network error.
			resultCode = PResultCode.NET_TIMEOUT;
		}
		return resultCode;
	}

	@Override
	protected void onPostExecute(PResultCode result) {
		// Called before the activity check, so the host hears the request has ended even when the
		// page is detached.
		fragment.notifyHostNext();
		if (fragment.getActivity() == null) {
			return;
		}
		if (result == PResultCode.SUCCESS) {
			fragment.showError(-1);
			// A listener returning true takes over the success. Otherwise the host gets code 0
			// with is_first_login set and the AccountInfo.
			if (fragment.loginListener == null || !fragment.loginListener.onLoginSucc(fragment.loginSession)) {
				Bundle data = new Bundle();
				data.putBoolean("is_first_login", true);
				data.putSerializable("AccountInfo", fragment.accountInfo);
				fragment.forwardToHost(0, data);
			}
			QiyiPingBack.get().loginEvent("7");
			return;
		}
		int message;
		if (result == PResultCode.NET_TIMEOUT) {
			message = R.string.account_error_net;
		} else if (fragment.loginAttempts < 3) {
			message = R.string.account_error_login_fail;
			fragment.loginAttempts++;
		} else {
			message = R.string.account_error_login_fail_again;
		}
		fragment.failureResponse = new LoginFailureResponse();
		fragment.failureResponse.setAccount(fragment.accountInput.getText().toString());
		fragment.failureResponse.setLoginType(AccountMoudle.LoginType.NORMAL);
		// The message is the result code's name, for example "NET_TIMEOUT"; a null result gives
		// "".
		fragment.failureResponse.setMessage(result == null ? "" : result.name());
		if (fragment.loginListener != null) {
			fragment.loginListener.onLoginFailed(fragment.failureResponse);
		}
		fragment.showError(message);
	}
}
