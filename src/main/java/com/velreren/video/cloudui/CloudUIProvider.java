/*
 * Builds a CloudView or CloudLayout in code and applies the given style at once through setStyle.
 */
package com.velreren.video.cloudui;

import android.content.Context;

public class CloudUIProvider {

	public static CloudView getCloudView(Context context, String style){
		CloudView view = new CloudView(context);
		view.setStyle(style);
		return view;
	}
	
	public static CloudLayout getCloudLayout(Context context, String style){
		CloudLayout layout= new CloudLayout(context);
		layout.setStyle(style);
		return layout;
	}
	
}
