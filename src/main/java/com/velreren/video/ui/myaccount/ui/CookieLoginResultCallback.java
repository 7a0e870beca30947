package com.velreren.video.ui.myaccount.ui;

/** The cookie login of the logged-in page, answered as any login request of it. */
class CookieLoginResultCallback extends LoginResultCallback {

	CookieLoginResultCallback(LoginCompletedFragment fragment) {
		super(fragment);
	}
}
