package tv.pps.bi.utils;

import java.io.File;

/** Tells whether the device is rooted: an su binary lies in one of the usual folders. */
public class IsRootUtils {
	private static final String[] SU_DIRS = { "/system/bin/", "/system/xbin/", "/sbin/", "/system/sbin/",
			"/vendor/bin/" };

	public static boolean isRoot() {
		for (String dir : SU_DIRS) {
			if (new File(dir + "su").exists()) {
				return true;
			}
		}
		return false;
	}
}
