/*
 * Clears the stored login info through UserUtils when the SSO logout broadcast arrives; intents
 * with any other action are ignored.
 */
package com.velreren.video.ui.myaccount;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velreren.video.system.user.UserUtils;
import com.velreren.video.utils.LogUtils;

public class SSOLogOutRecevier extends BroadcastReceiver {
    private final String logTag = "EPG/myaccount/SSOLogOutRecevier";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals("com.telledex.account.sdk.account.status.logout")){
        	LogUtils.i(logTag, ">>>>> 【sso --- loginOut --- SSOLogOutRecevier-onReceive】 --- 清空登录信息--调用本地");
        	// Clears local login state only; nothing else is notified here.
        	UserUtils.clearLoginInfo(context);
        }
    }
}
