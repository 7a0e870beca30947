package com.velreren.video.weekendmovie.widget;

/** Shows the focused device's space notice under the list, marked usable or not. */
class FragmentFeedbackListener implements FeedbackListener {
	private final UsbDeviceListFragment fragment;

	FragmentFeedbackListener(UsbDeviceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemFocused(UsbDeviceItemWidget item) {
		if (item.getNoticeMsg() != null) {
			fragment.showMessage(item.getNoticeMsg(), item.getIsCanBindToTv());
		}
	}
}
