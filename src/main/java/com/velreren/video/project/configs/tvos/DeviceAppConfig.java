/*
 * Supplies this device's home JSON asset path and home layout, and talks to the system launcher by
 * broadcast. It tells the launcher to show or hide home and, on the menu key, asks it to show the
 * status bar.
 */
package com.velreren.video.project.configs.tvos;

import android.content.Intent;

import com.velreren.video.R;
import com.velreren.video.project.AppConfig;
import com.velreren.video.utils.LogUtils;

public class DeviceAppConfig extends AppConfig {
    private final String  HOME_JSON = "home/tvos/home_launcher.json";
    private final String HOME_SHOW = "com.telledex.launcher.ACTION_HOME_SHOW";
    private final String HOME_HIDEN = "com.telledex.launcher.ACTION_HOME_DISMISS";
    
    @Override
    public String getHomeJsonPath() {
        return HOME_JSON;
    }
    
    @Override
    public int getHomeActivityLayoutId() {
        return R.layout.activity_home_no_top_tip;
    }
    
    @Override
    public void sendShowOrHidenHomeBroadcast(boolean isShow) {
        String action = HOME_HIDEN;
        if (isShow) {
            action =  HOME_SHOW;
        }
        LogUtils.d("AppConfig", "sendShowOrHidenHomeBroadcast(isShow),isShow=" + isShow);
        Intent intent = new Intent(action);
        mContext.sendBroadcast(intent);
    }
	
	 @Override
    public boolean handleMenuKeyInHomeFrament() {
        LogUtils.d("AppConfig", "handleMenuKeyInHomeFrament,customer is tvos.");
        Intent intent = new Intent("com.telledex.launcher.ACTION_SHOW_STATUS_BAR");
        mContext.sendBroadcast(intent);
        return true;
    }
}
