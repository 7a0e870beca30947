/*
 * Extends the H.265 Changhong config so that, after the inherited startup, it broadcasts the
 * signed-in account's user type, VIP mark, account name and VIP date from PassportPreference. It
 * then logs the extras that were sent.
 */
package com.velreren.video.project.configs.changhong.mtk5508;

import android.content.Intent;

import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.utils.LogUtils;

public class DeviceAppConfig extends com.velreren.video.project.configs.changhong.h265.DeviceAppConfig {
    public void onStartup() {
        super.onStartup();

        Intent intent = new Intent();
        intent.setAction("com.velreren.video.acton.ACCOUNT_STATE");
        intent.putExtra("vip_type", PassportPreference.getUserType(this.mContext));
        intent.putExtra("is_vip", PassportPreference.getVipMark(this.mContext));
        intent.putExtra("user_account", PassportPreference.getUserAccount(this.mContext));
        intent.putExtra("vip_date", PassportPreference.getVipDate(this.mContext));

        // The broadcast is sent on every startup, whether or not the account data changed, and it
        // goes to any receiver registered for this action.
        this.mContext.sendBroadcast(intent);
        LogUtils.i("AppConfig", new StringBuilder().append("changhong_5308 sendVipinformation:").append(intent.getExtras()).toString());
    }
}
