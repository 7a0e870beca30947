/*
 * Adapts the base app config for one device. It switches the 3D display mode around stereo
 * playback, turns off favourites and Dolby, remaps the gamepad Y button to the menu key and
 * shortens the version string. The begin and finish 3D calls share the inherited mIsOpen3DMode
 * flag, so finishing restores the mode only after a begin call succeeded.
 */
package com.velreren.video.project.configs.lesheng;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.velreren.video.project.AppConfig;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.metro.utils.KeyEventUtils;
import com.xiaomi.mitv.TV3DSettings.SettingsManager;

import org.apache.commons.lang3.StringUtils;

/**
 * 去除了收藏功能
 */
public class DeviceAppConfig extends AppConfig{
	
	/**
	 * Menu tips that name the menu key are rewritten to name the Y key, since the Y button is what
	 * opens the menu on this device.
	 */
	private static final String OLD_MENU = "菜单键";
	private static final String NEW_MENU = "Y键";
	private static final int MENU_KEYCODE = KeyEvent.KEYCODE_BUTTON_Y;
	
	@Override
	public void onStereo3DBegun() {
		LogUtils.e("lesheng", "onStereo3DBegun");
		try {
			SettingsManager.getInstance().set3DMode(2);
			// The flag is set only after set3DMode returns; on an exception it stays as it was and
			// the error is only printed.
			mIsOpen3DMode = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStereo3DFinished() {
		// Skips the reset when no begin call succeeded, so a second finish or a finish without a
		// begin does nothing.
		if (mIsOpen3DMode) {
			LogUtils.e("lesheng", "onStereo3DFinished");
			try {
				SettingsManager.getInstance().set3DMode(1);
				mIsOpen3DMode = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public boolean isAddFavourite() {
		return false;
	}
	
	@Override
	public String checkMenuTip(String str){
		if (str != null) {
			// Replaces every occurrence, not only the first; a null tip is returned as null.
			return str.replace(OLD_MENU, NEW_MENU);
		}
		return str;
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = false;
		// Only the first down event, with repeat count 0, fires a simulated menu key. Held-key
		// repeats return false and pass on, and the up event is consumed.
		if (event.getKeyCode() == MENU_KEYCODE && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			KeyEventUtils.simulateKeyEvent(KeyEvent.KEYCODE_MENU);
			handled = true;
		} else if (event.getKeyCode() == MENU_KEYCODE && event.getAction() == KeyEvent.ACTION_UP) {
			handled = true;
		}
		
		return handled;
	}
	
	@Override
	public boolean isEnableDolby() {
		return false;
	}
	
	@Override
    public String getVersionString() {
        String versionName = null;
        try {
            if (null == mContext) {
                throw new NullPointerException("mContext is null.");
            }
            String pkgName = mContext.getPackageName();
            PackageInfo packInfo = mContext.getPackageManager().getPackageInfo(pkgName, 0);
            // commons-lang3 split treats adjacent dots as one, so "3.2.1" gives [3, 2, 1] and the
            // name is cut to "3.2"; a one-part name such as "3" is kept whole.
            String[] versionArray = StringUtils.split(packInfo.versionName, '.');
            if (versionArray.length >= 2) {
                versionName = versionArray[0] + "." + versionArray[1];
            } else {
                versionName = packInfo.versionName;
            }
            versionName += "." + mApkVersion + "." + mMinVersion;
			LogUtils.i("AppConfig", "getVersionString:" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is rethrown unchecked; the null-context exception above is not
            // caught here and reaches the caller as is.
            throw new RuntimeException("getVersionString()" + e.toString());
        }
        return versionName;
    }
}
