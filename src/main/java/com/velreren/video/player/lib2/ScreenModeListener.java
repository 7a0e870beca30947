/*
 * Callback interface that receives the new ScreenMode when the screen mode changes.
 */
package com.velreren.video.player.lib2;

import com.velreren.sdk.player.ScreenMode;

public interface ScreenModeListener {
	void onScreenModeChanged2(ScreenMode mode);
}
