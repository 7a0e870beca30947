/*
 * Handles the reply to the phone-login token request. On success it stores the expiry and token on
 * the fragment and reloads home data. It then builds a login URL with the device model appended,
 * renders that URL as a QR bitmap sized by two dimension resources, and hands it to showQrImage.
 * On failure it reports the error through Pingback, sets firstResume, and posts
 * QuickLoginErrorRunnable to the UI thread if the fragment still has an activity.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import android.graphics.Bitmap;
import android.os.Build;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultQuickLogin;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.home.data.provider.HomeDataProvider;
import com.velreren.video.ui.myaccount.utils.Pingback;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.QRUtils;

class QuickLoginCallback
		implements IVrsCallback
{
	QuickLoginCallback(MyCenterFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(ApiResult ret) {
		// The cast requires the result to be an ApiResultQuickLogin; any other type throws
		// ClassCastException.
		handleQuickLogin((ApiResultQuickLogin) ret);
	}

	public void handleQuickLogin(ApiResultQuickLogin vrsResult) {
		LogUtils.i("EPG/login/MyCenterFragment",
				"Success --- PassportTVHelper.getPhoneLoginToken.call");

		fragment.focusIndex = vrsResult.data.expire;
		fragment.scanToken = vrsResult.data.token;

		HomeDataProvider.getInstance().reload();

		// Spaces become hyphens so the model adds no space to the query; for example "AB 12"
		// becomes "AB-12".
		String model = Build.MODEL.replace(" ", "-");

		String url = vrsResult.getQuickMarkStringLogin("") + "&hwver=" + model;

		Bitmap qr = QRUtils.createQRImage(url,
				fragment.getDimen(2131428678),
				fragment.getDimen(2131428681));

		fragment.showQrImage(qr);
	}

	@Override
	public void onException(ApiException e) {
		// The error code comes from the exception when there is one and is empty otherwise; the
		// exception is passed in both cases.
		if (e != null)
		{
			Pingback.sendError("315008", e.getCode(),
					"PassportTVHelper.getPhoneLoginToken", e);
		}
		else
		{
			Pingback.sendError("315008", "",
					"PassportTVHelper.getPhoneLoginToken", e);
		}

		fragment.firstResume = true;

		// Once the fragment has no activity, getActivity returns null and the panels are left as
		// they are.
		if (fragment.getActivity() != null)
			fragment.getActivity().runOnUiThread(new QuickLoginErrorRunnable(this));
	}

	final MyCenterFragment fragment;
}
