/*
 * Starts two independent server merges, history and favourites, for the current cookie and default
 * user id; neither waits on the other, and each result is only logged.
 */
package com.velreren.video.ui.myaccount.ui;

import android.view.View;

import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.api.ApiException;
import com.velreren.video.system.user.UserUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.GlobalDialog;

/**
 * Merge confirmation of the logged-in page: dismisses the dialog, then merges this device's play
 * history and favourites into the logged-in account; each merge reports through its own callback.
 */
class WelcomeDialogOkListener implements View.OnClickListener {
	private final LoginCompletedFragment fragment;
	private final GlobalDialog dialog;

	WelcomeDialogOkListener(LoginCompletedFragment fragment, GlobalDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The dialog is dismissed first, so a click after the page detached still closes it but
		// merges nothing.
		if (fragment.getActivity() == null) {
			return;
		}
		// Cookie and user id are read at click time from the stored login and the client.
		String cookie = UserUtils.getCookie(fragment.getActivity());
		String userId = QiyiVideoClient.get().getDefaultUserId();
		UserHelper.mergeHistory.call(new MergeCallback("history"), cookie, userId);
		UserHelper.mergeCollects.call(new MergeCallback("favourites"), cookie, userId);
	}

	/**
	 * Logs the merge outcome under the label it was built with; a failure is not retried or shown
	 * to the user.
	 */
	private static class MergeCallback implements IVrsCallback<ApiResultCode> {
		private final String what;

		MergeCallback(String what) {
			this.what = what;
		}

		@Override
		public void onSuccess(ApiResultCode result) {
			LogUtils.d("EPG/myaccount/WelcomeDialogOkListener", "merged " + what);
		}

		@Override
		public void onException(ApiException e) {
			LogUtils.e("EPG/myaccount/WelcomeDialogOkListener", "merge " + what + " failed", e);
		}
	}
}
