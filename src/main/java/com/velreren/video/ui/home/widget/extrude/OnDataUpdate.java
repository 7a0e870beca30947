/*
 * Callbacks that receive a named bitmap update and a check-finished signal.
 */
package com.velreren.video.ui.home.widget.extrude;

import android.graphics.Bitmap;

public interface OnDataUpdate {
	public void onUpdateImage(Bitmap bm, String name);
	public void onCheckFinish();
}
