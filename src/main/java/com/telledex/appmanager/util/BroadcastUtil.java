/*
 * Wraps a package name in a one-field JSON object and hands it to the shared broadcast sender
 * under the caller's action, such as the recent-list or app-list refresh constants defined here.
 */
package com.telledex.appmanager.util;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telledex.commonbroadcast.CommonBroadcastSender;

public class BroadcastUtil {
    
    private static final String TAG = "BroadcastUtil";
    
    public static final String COMMONBROADCAST_ACTION_UPDATERECENTLIST = 
            "com.telledex.gamemanager.action.recentlistupdate";
    
    public static final String COMMONBROADCAST_ACTION_APPLISTREFRESH = 
            "com.telledex.gamemanager.action.applistrefresh";
    
    private static final String JSON_KEY_NAME_PKGNAME = "pkgName";
    
    public static final int APPTYPE_APP = 0x2;
    
    /**
     * For pkgName "a.b" the payload is {"pkgName":"a.b"}, and the same string is logged at debug
     * level after sending.
     */
    public static void sendCommonBroadCast(Context context, String action, String pkgName) {
        JsonObject object = new JsonObject();
        object.addProperty(JSON_KEY_NAME_PKGNAME, pkgName);
        Gson gson = new Gson();
        String broadcastInfo = gson.toJson(object);
        CommonBroadcastSender.sendBroadcast(context, action, broadcastInfo);
        Log.d(TAG, broadcastInfo);
    }
    
}
