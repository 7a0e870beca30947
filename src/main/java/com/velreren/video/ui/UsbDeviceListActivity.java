/*
 * Hosts UsbDeviceListFragment over a transparent window and passes each key-down event to it
 * before letting the parent class handle every event. The fragment is found by one tag in both
 * onCreate and handleKeyEvent.
 */
package com.velreren.video.ui;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.weekendmovie.widget.UsbDeviceListFragment;

public class UsbDeviceListActivity extends QMultiScreenActivity {
	private final String fragmentTag = "usb_device_list_fragment_tag";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usb_device_list);
		ColorDrawable mColor = new ColorDrawable(Color.TRANSPARENT);
		getWindow().setBackgroundDrawable(mColor);
		FragmentManager fm = getFragmentManager();
		// When the activity is recreated the fragment manager may already hold the tagged
		// fragment, so a new one is added only if none is found.
		if (fm.findFragmentByTag(fragmentTag) == null) {
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.fragment_container,
					new UsbDeviceListFragment(), fragmentTag);
			ft.commit();
		}
	}

	@Override
	public boolean handleKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			UsbDeviceListFragment fragment = (UsbDeviceListFragment) getFragmentManager().findFragmentByTag(fragmentTag);
			fragment.handleKey(event);
		}
		return super.handleKeyEvent(event);
	}

	@Override
	protected View getBackgroundContainer() {
		return null;
	}

}
