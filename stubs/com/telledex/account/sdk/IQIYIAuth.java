// Stand-in for the account single-sign-on SDK: no other app on this device holds an account to share,
// so a sign-on request reports an empty account list and the app's own login screens take over.
package com.telledex.account.sdk;

import android.app.Activity;
import android.content.Intent;

public class IQIYIAuth {
	private final IQIYIAuthListener listener;

	public IQIYIAuth(Activity activity, String appId, String packageName, IQIYIAuthListener listener, boolean debug) {
		this.listener = listener;
	}

	public void startSSO(boolean showUI) {
		listener.onAccountListEmpty();
	}

	public void handleCallBack(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_CANCELED) {
			listener.onCancel();
		}
	}
}
