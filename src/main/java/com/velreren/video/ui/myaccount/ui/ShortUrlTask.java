package com.velreren.video.ui.myaccount.ui;

import com.velreren.video.utils.NetUtils;

/** Fetches the short login link off the UI thread and shows it there (the link area hides without one). */
class ShortUrlTask implements Runnable {
	private final LoginOrRegisterFragment fragment;

	ShortUrlTask(LoginOrRegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		final String link = fragment.passport == null ? null : fragment.passport.createLoginShortLink(NetUtils.getMacAddress());
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					fragment.shortUrlLoading = false;
					if (fragment.getActivity() != null) {
						fragment.showShortUrl(link);
					}
				}
			});
		}
	}
}
