/*
 * Injects a key press into the app, but only while the app is in the foreground.
 */
package com.velreren.video.ui.home.utils;

import android.app.Instrumentation;

import com.velreren.video.QiyiVideoClient;
import com.velreren.video.utils.SysUtils;
import com.velreren.video.utils.ThreadUtils;

public class QKeyEventUtils {
	private static final Instrumentation mInstrumentation = new Instrumentation();
	
	public static void simulateKeyEvent(final int keyCode){
		if(SysUtils.isQiyiAppForeground(QiyiVideoClient.get().getApplicationContext())){
			// sendKeyDownUpSync waits until the down and up events have been handled, so the call
			// is handed to ThreadUtils.execute instead of being made inline.
			ThreadUtils.execute(new Runnable() {
				@Override
				public void run() {
					try {
						mInstrumentation.sendKeyDownUpSync(keyCode);
					} catch (Exception e) {}
				}
			});
		}
	}
	
}
