/*
 * Reports whether any of a set of permissions is denied, checking them through the application
 * context.
 */
package com.velreren.video.ui.imsg.permission;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

public class PermissionChecker {

	private final Context appContext;
	private ContextWrapper wrapper;
	
	public PermissionChecker(Context context) {
		// Holding the application context keeps a passed-in Activity from being retained by this
		// object.
		this.appContext = context.getApplicationContext();
		this.wrapper = new ContextWrapper(this.appContext);
	}
	
	private boolean isDenied(String permission) {
		return PackageManager.PERMISSION_DENIED == this.wrapper.checkCallingOrSelfPermission(permission);
	}
	
	// Returns true if at least one of the given permissions is denied.
	public boolean checkAny(String ... permissions) {
		boolean retVal = false;
		// The loop stops at the first denial, and an empty argument list returns false.
		for (String p: permissions) {
			if (isDenied(p)) {
				retVal = true;
				break;
			}
		}
		return retVal;
	}
}
