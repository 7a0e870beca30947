/*
 * Settings tab that routes the network and upgrade entries to a background settings service
 * instead of an activity. Each action builds an Intent with the shared action string plus an
 * integer "command" extra and passes it to startService. Subclasses such as QTab2982DSettingPage
 * override these two methods but reuse the stored context.
 */
package com.velreren.video.project.configs.haier.RTKa7100L.rtk2995d.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velreren.video.R;
import com.velreren.video.project.configs.haier.common.adapter.QTabSettingPage;
import com.velreren.video.widget.metro.model.QTabInfo;

/**
 * 通过RTK设置服务打开网络设置和升级设置
 *
 */
public class QTabRTKSettingPage extends QTabSettingPage {
    private static final String TAG = "QTabRTKSettingPage";
    private final String RTK_SETTINGS_ACTION = "com.galdarix.settings.intent.action.SettingsService";
    /**
     * Kept protected so subclasses can start their own intents; it holds the context passed to the
     * constructor.
     */
    protected Context mContext = null;
    public QTabRTKSettingPage(Context context, QTabInfo tabInfo) {
        super(context, tabInfo);
        mContext = context;
    }

    @Override
    protected void openNetworkSetting() {
        try { 
            Intent i = new Intent();
            i.setAction(RTK_SETTINGS_ACTION);
            // 20: 打开网络设置
            i.putExtra("command", 20);
            // Failures are only printed and logged, and nothing is shown to the user.
            mContext.startService(i);
            Log.d(TAG, "open network setting");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "open network setting exception");
        }
    }

    @Override
    protected void openUpgradeSetting() {
        try { 
            Intent i = new Intent();
            i.setAction(RTK_SETTINGS_ACTION);
            // 19: 打开升级设置
            i.putExtra("command", 19);
            mContext.startService(i);
            Log.d(TAG, "open upgrade setting");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "open upgrade setting exception");
        }
    }

    @Override
    protected int getHasUpdateImage() {
        // The upgrade tile artwork doubles as the has-update image.
        return R.drawable.haier_rtk_2995d_home_setting_tab_upgrade_setting;
    }
}
