package com.velreren.video.system.role;

import com.velreren.video.QiyiApplication;
import com.velreren.video.system.preference.UserManager;

/**
 * The user's role on this device: 0 guest, 1 signed in (7, VIP, is never answered: VIP is unpaid here).
 */
public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public boolean isVip() {
        return false;
    }

    public int getRole() {
        return UserManager.isLogin(QiyiApplication.getAppContext()) ? 1 : 0;
    }
}
