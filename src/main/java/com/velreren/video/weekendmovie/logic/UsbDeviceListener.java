package com.velreren.video.weekendmovie.logic;

/** Told when a storage device is mounted or ejected. */
public interface UsbDeviceListener {
	void onDeviceChanged();
}
