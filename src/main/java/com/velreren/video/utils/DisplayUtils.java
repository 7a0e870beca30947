/*
 * Lazily builds one shared instance from the first context given and converts between pixels, dp
 * and sp with the density and scaled density read at that time. Contexts passed in later calls are
 * ignored, so the stored metrics stay those of the first call.
 */
package com.velreren.video.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {
	private DisplayMetrics dm;
	private static DisplayUtils mDisplayUtils;
	private static float mScale;
	private static float mFontScale;
	
	public static synchronized DisplayUtils getInstance(Context context) {
		if (mDisplayUtils == null) {
			mDisplayUtils = new DisplayUtils(context);
		}
		return mDisplayUtils;
	}
	
	private DisplayUtils() {
		
	}
	
	private DisplayUtils(Context context) {
		if (context instanceof Activity) {
			// An Activity context is swapped for the application context before its metrics are
			// read.
			context = context.getApplicationContext();
		}
		mScale = context.getResources().getDisplayMetrics().density;
		mFontScale = context.getResources().getDisplayMetrics().scaledDensity;
		dm = new DisplayMetrics();
		dm = context.getResources().getDisplayMetrics();
	}
	
	public int getScreenWidth()
    {
        return dm.widthPixels;
    }

    public int getScreenHeight()
    {
        return dm.heightPixels;
    }
    
    public float getScreenDensity()
    {
    	return dm.density;
    }
    
    public int getScreenDensityDpi()
    {
    	return dm.densityDpi;
    }
    
    public int px2dip(float pxValue) {
    	// Adding 0.5 before truncating rounds positive values to the nearest integer: at density
    	// 2.0, px2dip(15) is 7.5+0.5=8.0, giving 8.
    	return (int) (pxValue / mScale + 0.5f);
    }
    
    public int dip2px(int dipValue) {
    	return (int) (dipValue * mScale + 0.5f);
    }
    
    public int px2sp(int pxValue) {
    	return (int) (pxValue / mFontScale + 0.5f);
    }
    
    public int sp2px(int spValue) {
    	return (int) (spValue * mFontScale + 0.5f);
    }
}
