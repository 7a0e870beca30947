package com.telledex.commonbroadcast;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the TV maker's common broadcast library: sends the information (JSON text) as the
 * "info" extra of a broadcast with the action.
 */
public class CommonBroadcastSender {
    public static void sendBroadcast(Context context, String action, String info) {
        Intent intent = new Intent(action);
        intent.putExtra("info", info);
        context.sendBroadcast(intent);
    }
}
