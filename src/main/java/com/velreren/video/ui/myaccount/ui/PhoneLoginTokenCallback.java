/*
 * Turns a phone-login token answer into a QR bitmap for the panel, or null for its error view.
 */
package com.velreren.video.ui.myaccount.ui;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.api.ApiException;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.QRUtils;

/** Shows the QR code of the phone-login token, or the panel's error when none is given. */
class PhoneLoginTokenCallback implements IVrsCallback<ApiResultCode> {
	private final MyCenterFragment fragment;

	PhoneLoginTokenCallback(MyCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(ApiResultCode result) {
		// The result is not read: the token must already sit on the fragment, and without it or a
		// context, null is shown.
		if (fragment.token == null || fragment.context == null) {
			fragment.showQrBitmap(null);
			return;
		}
		// The view's current width sizes both sides, so the code is square.
		int size = fragment.mQRImage.getWidth();
		fragment.showQrBitmap(QRUtils.createQRImage(fragment.token, size, size));
	}

	@Override
	public void onException(ApiException e) {
		LogUtils.e("EPG/login/MyCenterFragment", "getPhoneLoginToken failed: " + e.getMessage());
		fragment.showQrBitmap(null);
	}
}
