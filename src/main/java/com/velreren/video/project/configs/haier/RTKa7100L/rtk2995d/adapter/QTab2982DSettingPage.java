/*
 * Settings tab variant that opens the network and upgrade screens by starting explicit activities
 * inside the system settings package. Its parent QTabRTKSettingPage instead sends commands to a
 * settings service. Both overrides follow the same pattern and use the mContext the parent stored
 * at construction.
 */
package com.velreren.video.project.configs.haier.RTKa7100L.rtk2995d.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velreren.video.widget.metro.model.QTabInfo;

/**
 * 通过系统设置的Activity打开网络设置和升级设置
 *
 */
public class QTab2982DSettingPage extends QTabRTKSettingPage{
    private final String TAG = "QTab2982DSettingPage";
    private final String SETTING_PAGE_NAME = "com.android.settings";
    private final String UPDATE_ACTIVITY = "com.android.settings.update.SystemUpdateActivity";
    private final String NET_SETTING_ACTIVITY = "com.android.settings.net.NetSettingActivity";
    public QTab2982DSettingPage(Context context, QTabInfo tabInfo) {
        super(context, tabInfo);
    }

    @Override
    protected void openNetworkSetting() {
        try {
            Intent it = new Intent();
            it.setClassName(SETTING_PAGE_NAME, NET_SETTING_ACTIVITY);
            mContext.startActivity(it);
            Log.d(TAG, "open network setting");
        } catch (ActivityNotFoundException e) {
            // Reached when the settings package lacks this activity, in which case the user gets
            // the not-supported tip; any other exception is only printed and logged.
            notSpupportTip();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "open network setting exception");
        }        
    }

    @Override
    protected void openUpgradeSetting() {
        try {
            Intent it = new Intent();
            // Uses the same explicit-component approach as the network action, with the same
            // fallback to the not-supported tip.
            it.setClassName(SETTING_PAGE_NAME, UPDATE_ACTIVITY);
            mContext.startActivity(it);
            Log.d(TAG, "open upgrade setting");
        } catch (ActivityNotFoundException e) {
            notSpupportTip();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "open upgrade setting exception");
        } 
    }
}
