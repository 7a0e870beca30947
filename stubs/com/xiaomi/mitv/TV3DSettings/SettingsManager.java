package com.xiaomi.mitv.TV3DSettings;

/*
 * Stand-in for the TV's 3D settings (mode 1 is 2D, 2 is side by side). The panel of this device
 * shows 2D only: the manager keeps the mode it is given, and nothing changes on the screen.
 */
public class SettingsManager {
	private static final SettingsManager sInstance = new SettingsManager();
	private int mMode = 1;

	public static SettingsManager getInstance() {
		return sInstance;
	}

	public void set3DMode(int mode) {
		mMode = mode;
	}
}
