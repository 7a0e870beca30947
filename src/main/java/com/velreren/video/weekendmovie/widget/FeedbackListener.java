package com.velreren.video.weekendmovie.widget;

/** Told which device of the list has the focus. */
public interface FeedbackListener {
	void onItemFocused(UsbDeviceItemWidget item);
}
