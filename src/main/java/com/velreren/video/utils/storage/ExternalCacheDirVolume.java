package com.velreren.video.utils.storage;

import android.content.Context;

import java.io.File;

/**
 * The built-in volume that holds the app's external cache folder: the app may write there only,
 * so its path is that folder rather than the volume's root.
 */
public class ExternalCacheDirVolume extends LocalStorageVolume {

	ExternalCacheDirVolume(Context context, Object obj) {
		super(context, obj);
	}

	@Override
	public String getPath() {
		File dir = getPathFile();
		return dir != null ? dir.getAbsolutePath() : super.getPath();
	}

	@Override
	public File getPathFile() {
		File dir = mContext.getExternalCacheDir();
		return dir != null ? dir : super.getPathFile();
	}
}
