/*
 * Reads dimension resources from a context and applies them as pixel text sizes.
 */
package com.velreren.video.ui.home.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

public class QSizeUtils {

	public static float getDimen(Context cxt, int id) {
		return cxt.getResources().getDimension(id);
	}
	
	/**
	 * Sums the dimensions of all given ids, e.g. 10px and 20px give 30px; with no ids the result
	 * is 0.
	 */
	public static float getDimen(Context cxt, int...ids) {
		float size = 0;
		for(int id : ids){
			size+=cxt.getResources().getDimension(id);
		}
		
		return size;
	}
	
	/**
	 * 获取尺寸.
	 * 
	 * @param cxt the cxt
	 * @param id the id
	 * @return the dimension pixel size
	 */
	public static int getDimensionPixelSize(Context cxt, int id) {
		return cxt.getResources().getDimensionPixelSize(id);
	}
	
	public static void setTextSize(Context context, TextView textView, int deminId) {
		if(textView != null){
			// The unit is pixels because the resource value is already converted to pixels, so it
			// is not scaled a second time; a null view is ignored.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPixelSize(context, deminId));
		}
	}
	
}
