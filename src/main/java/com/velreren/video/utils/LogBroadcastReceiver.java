/*
 * Turns debug logging on or off when it receives a broadcast whose action is the app's package
 * name followed by ".log", reading the "debug" extra.
 */
package com.velreren.video.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class LogBroadcastReceiver extends BroadcastReceiver {
    private static final String ACTION_SUFFIX = ".log";
    
    @Override
    public void onReceive(Context ctx, Intent intent) { 
    	//接收 debug 打开与关闭
        String action = ctx.getPackageName() + ACTION_SUFFIX;

        if (action.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();

            if (bundle != null) {
                try {
                    // Only the text "true", in any letter case, turns debug on; a missing or
                    // different value gives false.
                    boolean debug = Boolean.valueOf(bundle.getString("debug"));
                    LogUtils.setDebug(debug);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.setDebug(false);
                }
            }
        }
    }
}
