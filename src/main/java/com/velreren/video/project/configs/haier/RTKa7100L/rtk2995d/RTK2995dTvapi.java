/*
 * Wraps the system service returned for the name "tv" and drives it through reflection on
 * android.app.TvManager, looking up the class and method again on every call. Each reflective
 * operation catches its own failures, logs them and returns, so callers see no exception from
 * these calls, and the two getters report failure as -1. setTVFullScreen works differently: it
 * launches a fixed settings activity instead of calling the service.
 */
package com.velreren.video.project.configs.haier.RTKa7100L.rtk2995d;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Method;

public class RTK2995dTvapi{
	private static final String TAG = "RTKTvapi";
	private Context mContext;
	/**
	 * Object each reflective call is invoked on; if it is null, invoking an instance method
	 * throws, and the catch turns that into a logged failure.
	 */
	private Object receiver;
	public RTK2995dTvapi(Context context)
	{
		mContext = context;
		receiver = mContext.getSystemService("tv");
	}
	/**
	 * Passes the raw input id to setSource without any range check, so callers such as QTabTVPage
	 * filter out -1 themselves.
	 */
	public void setSourceInput(int source)
	{
		try {
			Class<?> tvmanager = Class.forName("android.app.TvManager");
			Method method_setsource = tvmanager.getDeclaredMethod("setSource", new Class[] { int.class });
			
			Log.e(TAG, "set output mode : "+source);
			method_setsource.invoke(receiver, new Object[] { source });
         
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "setSourceInput exception ");
		}
	}
	public void setTVDisplayWindow(int startX, int startY, int width, int height)
	{
		try {
			Class<?> tvmanager = Class.forName("android.app.TvManager");
			Method method_setsource = tvmanager.getDeclaredMethod(
					"setDisplayWindow", new Class[] { int.class, int.class, int.class, int.class });
			method_setsource.invoke(receiver, new Object[] { startX, startY, width, height });
		} catch (Exception e) {
			Log.e(TAG, "setTVDisplayWindow exception ");
			e.printStackTrace();
		}
	}
	
	public void setTVVideoAreaOn(int startX, int startY, int width, int height)
	{
		try {
			Class<?> tvmanager = Class.forName("android.app.TvManager");
			Method method_setsource = tvmanager.getDeclaredMethod(
					"setVideoAreaOn", new Class[] { int.class, int.class, int.class, int.class ,int.class });
			// Sends the four bounds followed by a fixed 0 to the five-int overload looked up
			// above.
			method_setsource.invoke(receiver, new Object[] { startX, startY, width, height, 0 });
		} catch (Exception e) {
			Log.e(TAG, "setTVVideoAreaOn exception ");
			e.printStackTrace();
		}
	}
	/**
	 * Starts the fixed RootActivity as a main-action launch in a new task, since mContext need not
	 * be an Activity; only ActivityNotFoundException and SecurityException are caught here.
	 */
	public void setTVFullScreen()
	{
		ComponentName comp = new ComponentName("com.galdarix.settings",
		"com.galdarix.settings.RootActivity"); 
		Intent intent = new Intent();
		intent.setComponent(comp);
		intent.setAction(Intent.ACTION_MAIN);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Log.d(TAG, "startActivity HaierTv");
		try {
			mContext.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.e(TAG, "ActivityNotFoundException");
			e.printStackTrace();
		} catch (SecurityException e) {
			Log.e(TAG, "SecurityException");
			e.printStackTrace();
		}

	}
	
	/**
	 * Returns -1 on any failure, including a null result, which fails the unboxing into ret and
	 * ends in the catch.
	 */
	public int getCurrentTvSource()
	{
		int ret = -1;
		try {
			
			Class<?> tvmanager = Class.forName("android.app.TvManager");
			Method method= tvmanager.getDeclaredMethod("getCurSourceType");
			Integer value = (Integer) method.invoke(receiver, new Object[] { });
			
			Log.d(TAG, "get Current Tv Source : "+value);
			ret = value;
			
		} catch (Exception e) {
			Log.e(TAG, "getCurrentTvSource exception ");
			e.printStackTrace();
			ret = -1;
		}
		return ret;
	}
	
	public void setTVAspectRatio(int ratio)
	{
		try {
			Class<?> tvmanager = Class.forName("android.app.TvManager");
			Method method= tvmanager.getDeclaredMethod("setAspectRatio", new Class[] { int.class });
			method.invoke(receiver,new Object[] { ratio });
			Log.d(TAG, "setAspectRatio : "+ ratio);
		} catch (Exception e) {
			Log.e(TAG, "setAspectRatio exception ");
			e.printStackTrace();
		}
	}
	
	/**
	 * Follows the same -1 convention as getCurrentTvSource; QTabTVPage.onStop relies on it to skip
	 * the write-back.
	 */
	public int getTVAspectRatio(int source)
	{
		int ret = -1;
		try {

			Class<?> tvmanager = Class.forName("android.app.TvManager");
			Method method= tvmanager.getDeclaredMethod("getAspectRatio", new Class[] { int.class });
			Integer value = (Integer) method.invoke(receiver,new Object[] { source });
			Log.d(TAG, "getAspectRatio : "+ value);
			ret = value;
		} catch (Exception e) {
			Log.e(TAG, "getAspectRatio exception ");
			e.printStackTrace();
			ret = -1;
		}
		return ret;
	}
	
	/**
	 * Turns the video area off for the given plane; QTabTVPage always passes 0.
	 */
	public void closeTvWindow(int plane)
	{
		try {
			Class<?> tvmanager = Class.forName("android.app.TvManager");
			Method method= tvmanager.getDeclaredMethod("setVideoAreaOff", new Class[] { int.class });
			method.invoke(receiver,new Object[] {plane });
		} catch (Exception e) {
			Log.e(TAG, "closeTvWindow exception ");
			e.printStackTrace();
		}
	}
}
