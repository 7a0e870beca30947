package com.velreren.video.ui.myaccount.ui;

import com.velreren.user.passport.base.PResultCode;

/** Asks the passport to text a verification code to the typed phone number. */
class SendVerifyCodeTask implements Runnable {
	private final RegisterFragment fragment;

	SendVerifyCodeTask(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		final PResultCode code = fragment.passport.getPhoneRegisterVerificationCode(fragment.getAccount());
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					fragment.handleSendCodeResult(code);
				}
			});
		}
	}
}
