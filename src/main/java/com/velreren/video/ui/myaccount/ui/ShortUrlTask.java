package com.velreren.video.ui.myaccount.ui;

/**
 * Shows the short login link; the passport makes none, so the link area is hidden again.
 */
class ShortUrlTask implements Runnable {
	private final LoginOrRegisterFragment fragment;

	ShortUrlTask(LoginOrRegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					fragment.shortUrlLoading = false;
					if (fragment.getActivity() != null) {
						fragment.showShortUrl(null);
					}
				}
			});
		}
	}
}
