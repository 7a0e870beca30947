package com.velreren.multiscreen.dmr.util;

import android.view.KeyEvent;

/**
 * The key codes the remote keys of a phone are sent to the screen as.
 */
public class MSKeyUtils {

	private static int sHomeKeyCode = KeyEvent.KEYCODE_HOME;

	/** Devices whose home key has its own code set it here. */
	public static void setHomeKeyCode(short keyCode) {
		sHomeKeyCode = keyCode;
	}

	public static int getHomeKeyCode() {
		return sHomeKeyCode;
	}
}
