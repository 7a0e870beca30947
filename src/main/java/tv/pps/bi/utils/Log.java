package tv.pps.bi.utils;

/** The BI module's log, written to the system log only while debugging is on. */
public class Log {
	public static boolean isDebug = false;

	public static void i(String tag, String msg) {
		if (isDebug) {
			android.util.Log.i(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}
}
