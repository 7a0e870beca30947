package com.velreren.video.ui.myaccount.ui;

import android.os.AsyncTask;

import com.velreren.user.passport.base.PResultCode;
import com.velreren.video.R;
import com.velreren.video.utils.NetUtils;

/**
 * Asks the passport whether a typed account is already registered; one that is shows the
 * account-exists tip. The passport answers by refusing a registration of it with an empty password.
 */
class CheckAccountTask extends AsyncTask<String, Void, PResultCode> {
	private final RegisterFragment fragment;

	CheckAccountTask(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected PResultCode doInBackground(String... params) {
		try {
			return fragment.passport.registerWithMail(params[0], "", NetUtils.getMacAddress()).getResultCode();
		} catch (Exception e) {
			return PResultCode.NET_TIMEOUT;
		}
	}

	@Override
	protected void onPostExecute(PResultCode code) {
		if (code == PResultCode.ACCOUNT_EXIST && fragment.getActivity() != null) {
			fragment.showTip(R.string.account_exists);
		}
	}
}
