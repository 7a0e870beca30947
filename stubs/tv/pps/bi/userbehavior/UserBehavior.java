// Stand-in for the user-behaviour analytics SDK: takes its settings and records nothing; no service starts.
package tv.pps.bi.userbehavior;

import android.content.Context;

public class UserBehavior {
	public static void setDebug(Context context, boolean debug) {
	}

	public static void setStartServiceSwitch(Context context, boolean on) {
	}

	public static void setUuidAndPlatform(String uuid, String platform, Context context) {
	}

	public static void startService(Context context) {
	}

	public static void setLoginId(String loginId, Context context) {
	}
}
