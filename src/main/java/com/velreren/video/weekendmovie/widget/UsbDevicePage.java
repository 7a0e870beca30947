package com.velreren.video.weekendmovie.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** One page of the device list: up to ITEMS devices side by side; the focused one is highlighted. */
class UsbDevicePage extends LinearLayout {
	static final int ITEMS = 4;
	private UsbDeviceItemWidget focusItem;

	UsbDevicePage(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	void addItem(final UsbDeviceItemWidget item, final FeedbackListener listener) {
		item.setFocusable(true);
		item.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					focusItem = item;
					item.highlight();
					listener.onItemFocused(item);
				} else {
					item.unhighlight();
				}
			}
		});
		if (focusItem == null) {
			focusItem = item;
		}
		addView(item);
	}

	UsbDeviceItemWidget getFocusItem() {
		return focusItem;
	}
}
