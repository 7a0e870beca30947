// Stand-in for the voice engine SDK's log helper: writes to the Android log.
package cn.yunzhisheng.vui.fullvoice.sdk;

import android.util.Log;

public class LogUtil {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
