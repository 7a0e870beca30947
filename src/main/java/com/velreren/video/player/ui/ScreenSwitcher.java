/*
 * Contract to switch to or from full screen, passing a float ratio.
 */
package com.velreren.video.player.ui;

public abstract interface ScreenSwitcher
{
	public abstract void switchScreen(boolean isFull, float ratio);
}
