package com.velreren.video.ui.search.fragment;

/** Shows the keyword in the keyword field once the field is laid out. */
class CursorStartRunnable implements Runnable {
	private final SearchBaseFragment fragment;

	CursorStartRunnable(SearchBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		StringBuilder keyword = fragment.getKeywordBuilder();
		if (fragment.keywordView != null && keyword != null) {
			fragment.keywordView.setText(keyword.toString());
		}
	}
}
