package com.mstar.tv.service.skin;

import android.content.Context;

import com.mstar.tv.service.aidl.EN_ThreeD_Video_DISPLAYFORMAT;

/*
 * Stand-in for the MStar TV service's 3D client. The panel of this device shows 2D only: the skin
 * connects, keeps the format it is given while connected, and nothing changes on the screen.
 */
public class S3DSkin {
	private boolean mConnected;
	private EN_ThreeD_Video_DISPLAYFORMAT mFormat = EN_ThreeD_Video_DISPLAYFORMAT.DB_ThreeD_Video_DISPLAYFORMAT_NONE;

	public S3DSkin(Context context) {
	}

	public void connect(Object callback) {
		mConnected = true;
	}

	public void disconnect() {
		mConnected = false;
	}

	public void setDisplayFormat(EN_ThreeD_Video_DISPLAYFORMAT format) {
		if (!mConnected) {
			throw new IllegalStateException("3D skin not connected");
		}
		mFormat = format;
	}
}
