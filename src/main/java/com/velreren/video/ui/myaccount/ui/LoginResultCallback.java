/*
 * Serves as the callback for login requests of LoginCompletedFragment. A success calls
 * onLoginFinished on the UI thread; a failure is only logged.
 */
package com.velreren.video.ui.myaccount.ui;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.api.ApiException;
import com.velreren.video.utils.LogUtils;

/** A login request of the logged-in page: its success redraws the page on the UI thread. */
class LoginResultCallback implements IVrsCallback<ApiResultCode> {
	private final LoginCompletedFragment fragment;

	LoginResultCallback(LoginCompletedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(ApiResultCode result) {
		// The redraw goes through runOnUiThread and is skipped when the fragment has no activity.
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					fragment.onLoginFinished();
				}
			});
		}
	}

	@Override
	public void onException(ApiException e) {
		LogUtils.e("EPG/myaccount/LoginCompletedFragment", "login request failed: " + e);
	}
}
