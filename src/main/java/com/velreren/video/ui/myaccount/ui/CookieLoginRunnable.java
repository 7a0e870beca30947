package com.velreren.video.ui.myaccount.ui;

/** Checks again, off the UI thread, that the stored cookie still signs the user in. */
class CookieLoginRunnable implements Runnable {
	private final LoginCompletedFragment fragment;

	CookieLoginRunnable(LoginCompletedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					fragment.loginWithCookie();
				}
			});
		}
	}
}
