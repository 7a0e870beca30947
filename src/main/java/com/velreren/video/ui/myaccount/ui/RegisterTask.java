/*
 * Runs one registration: the host is told before and after, the passport call and the success
 * hand-off run on the worker thread, and the result code picks login or a failure tip on the UI
 * thread.
 */
package com.velreren.video.ui.myaccount.ui;

import android.os.AsyncTask;

import com.velreren.user.passport.base.PResult;
import com.velreren.user.passport.base.PResultCode;
import com.velreren.user.passport.model.UserInfo;
import com.velreren.video.ui.myaccount.AccountMoudle.RegisterType;
import com.velreren.video.utils.NetUtils;

/**
 * Registers params[0] (account) with params[1] (password) through the passport; a new account is
 * signed in at once, a refusal shows its tip.
 */
class RegisterTask extends AsyncTask<String, Void, PResultCode> {
	private final RegisterFragment fragment;
	private final RegisterType type;

	RegisterTask(RegisterFragment fragment, RegisterType type) {
		this.fragment = fragment;
		this.type = type;
	}

	@Override
	protected void onPreExecute() {
		fragment.notifyHostBack();
	}

	@Override
	protected PResultCode doInBackground(String... params) {
		try {
			PResult<UserInfo> result = fragment.passport.registerWithMail(params[0], params[1], NetUtils.getMacAddress());
			if (result.getResultCode() == PResultCode.SUCCESS) {
				fragment.onRegisterSuccess(result.getData().getUser(), type, params);
			}
			return result.getResultCode();
		} catch (Exception e) {
			return PResultCode.NET_TIMEOUT;
		}
	}

	@Override
	protected void onPostExecute(PResultCode code) {
		// Called before the activity check so onPreExecute's notifyHostBack is paired even if the
		// page is gone.
		fragment.notifyHostNext();
		if (fragment.getActivity() == null) {
			return;
		}
		if (code == PResultCode.SUCCESS) {
			fragment.onLoginSuccess();
		} else {
			fragment.showTip(fragment.toFailureTip(code, type));
		}
	}
}
