package com.ralsadex.tvmanager;

import android.content.Context;

import com.ralsadex.tvmanager.vo.EnTCL3DVideoDisplayFormat;

/*
 * Stand-in for the TV maker's TV manager's 3D part. The panel of this device shows 2D only: the manager
 * keeps the format it is given, and nothing changes on the screen.
 */
public class TTv3DManager {
	private static TTv3DManager sInstance;
	private EnTCL3DVideoDisplayFormat mFormat = EnTCL3DVideoDisplayFormat.EN_TCL_3D_NONE;

	public static synchronized TTv3DManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new TTv3DManager();
		}
		return sInstance;
	}

	public void setDisplayFormat(EnTCL3DVideoDisplayFormat format) {
		mFormat = format;
	}
}
