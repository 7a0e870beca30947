/*
 * Loads the system's current wallpaper as a Drawable. getLocalDrawable reads the wallpaper file
 * path from a Settings.System key, decodes that file with BitmapFactory and wraps the bitmap in a
 * BitmapDrawable. It returns null if any step yields nothing.
 */
package com.velreren.video.project.configs.tcl.mt55;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class WallpaperUtil {
	private static final String TAG = "WallpaperUtil";
	/**
	 * Overwritten on every getLocalDrawable call, so it holds the most recent context passed in.
	 */
	private static Context mContext;//上下文
	/**
	 * 获取本地当前壁纸的Drawable
	 * 
	 * @param context 上下文
	 * @return 壁纸Drawable，读取失败时为null
	 */
	public static Drawable getLocalDrawable(Context context) {
		Log.v(TAG, "----------getLocalDrawable---------");

		Drawable wallpaer = null;
		mContext = context;

		// 获取当前壁纸路径
		String curPathName = getWallpaper_pathName(mContext);
		// 利用当前壁纸获取BitMap
		Bitmap bm = getLocalBitmap(curPathName);

		if (bm == null) {
			return null;
		}

		wallpaer = new BitmapDrawable(mContext.getResources(), bm);
		return wallpaer;
	}

	// 根据上下文获取当前壁纸的路径
	private static String getWallpaper_pathName(Context context) {
		ContentResolver cr = context.getContentResolver();
		// Settings.System.getString returns null when the key is absent. getLocalBitmap then skips
		// opening any file and returns null.
		String str = Settings.System.getString(cr,
				"current_wallpaper_pathName");
		return str;
	}

	// 根据路径获取当前壁纸的bitmap
	private static Bitmap getLocalBitmap(String pathName) {
		Log.v(TAG, "----------getLocalBitmap---------");
		FileInputStream fis = null;
		Bitmap bitmap = null;
		if (pathName != null) {
			try {
				fis = new FileInputStream(pathName);
				// decodeStream returns null for data it cannot decode. A missing file is caught
				// and printed, which also leaves the result null. The finally block closes the
				// stream on both paths.
				bitmap = BitmapFactory.decodeStream(fis);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return bitmap;
	}

}
