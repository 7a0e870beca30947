/*
 * Wraps the platform "tv" system service and calls its methods by reflection through the class
 * name android.app.TvManager. Each call looks up the class and method again, catches any exception
 * and logs it. The two getters return -1 on any failure, and QTabTVPage checks that value before
 * using it. Full-screen viewing launches an activity by explicit component instead of calling the
 * service.
 */
package com.velreren.video.project.configs.haier.RTKa7100L.rtk2984d;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Method;

public class RTK2984dTvapi {
	private static final String TAG = "RTKTvapi";
	private Context mContext;
    /**
     * Receiver for every reflective call. If getSystemService returned null, each invoke throws
     * and the exception is caught and logged.
     */
    private Object receiver;
	
	public RTK2984dTvapi(Context context) {
		super();
		this.mContext = context;
		receiver=mContext.getSystemService("tv");
	}
	
	public void setSourceInput(int source) {
		try {
			 Class c = Class.forName("android.app.TvManager");
			 Method m=c.getDeclaredMethod("setSource",new Class[]{int.class});
			 Log.e(TAG, "set output mode : " + source);
			 m.invoke(receiver,source);
		} catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "setSourceInput exception ");
            
        }

	}
	
	public void setTVDisplayWindow(int startX, int startY, int width, int height) {
		try {
			Class c = Class.forName("android.app.TvManager");
			Method m=c.getDeclaredMethod("setDisplayWindow",
					new Class[]{int.class,int.class,int.class,int.class});
			m.invoke(receiver, startX, startY, width, height);
		} catch (Exception e) {
			Log.e(TAG, "setTVDisplayWindow exception ");
			e.printStackTrace();
		}
	}
	
	public void setTVVideoAreaOn(int startX, int startY, int width, int height) {
		try {
			Class c = Class.forName("android.app.TvManager");
			Method m=c.getDeclaredMethod("setVideoAreaOn",
					new Class[]{int.class,int.class,int.class,int.class,int.class});
			// The fifth argument of setVideoAreaOn is always passed as 0.
			m.invoke(receiver, startX, startY, width, height, 0);
		} catch (Exception e) {
			Log.e(TAG, "setTVVideoAreaOn exception ");
			e.printStackTrace();
		}
	}
	 /**
	  * Starts the activity by explicit component in a new task, which is needed when the context
	  * is not an activity. A missing activity or a denied permission is only logged.
	  */
	 public void setTVFullScreen(){
         ComponentName comp = new ComponentName("hrtvbic.tvsetting.ui", "hrtvbic.tvsetting.ui.RootActivity");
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
         }catch (SecurityException e) {
                 Log.e(TAG, "SecurityException");
                 e.printStackTrace();
         }
	}
	
	public int getCurrentTvSource() {
		try {
			Class c = Class.forName("android.app.TvManager");
			Method m=c.getDeclaredMethod("getCurLiveSource");
			// The result is unboxed on return, so a null result throws inside the try block and
			// the method falls through to return -1.
			Integer ret=(Integer)m.invoke(receiver);
			Log.d(TAG, "get Current Tv Source : " + ret);
			return ret;
		} catch (Exception e) {
			Log.e(TAG, "getCurrentTvSource exception ");
			e.printStackTrace();
		}
		return -1;
	}
	
	public void setTVAspectRatio(int ratio) {
		try {
			Class c = Class.forName("android.app.TvManager");
			Method m=c.getDeclaredMethod("setAspectRatio",new Class[]{int.class});
			m.invoke(receiver,ratio);
			Log.d(TAG, "setAspectRatio : " + ratio);
		} catch (Exception e) {
			Log.e(TAG, "setAspectRatio exception ");
			e.printStackTrace();
		}
	}
	
	/**
	 * Takes the source code to query and returns -1 when the call fails or yields null.
	 */
	public int getTVAspectRatio(int source) {
		try {
			Class c = Class.forName("android.app.TvManager");
			Method m=c.getDeclaredMethod("getAspectRatio",new Class[]{int.class});
			Integer ret=(Integer)m.invoke(receiver,source);
			Log.d(TAG, "getAspectRatio : " + ret);
			return ret;
		} catch (Exception e) {
			Log.e(TAG, "getAspectRatio exception ");
			e.printStackTrace();
		}
		return -1;
	}
	
	/**
	 * The plane number is passed straight to setVideoAreaOff; every caller in QTabTVPage passes 0.
	 */
	public void closeTvWindow(int plane){
		try {
			Class c = Class.forName("android.app.TvManager");
			Method m=c.getDeclaredMethod("setVideoAreaOff",
					new Class[]{int.class});
			m.invoke(receiver,plane);
		} catch (Exception e) {
			Log.e(TAG, "closeTvWindow exception ");
			e.printStackTrace();
		}
	} 
	
}
