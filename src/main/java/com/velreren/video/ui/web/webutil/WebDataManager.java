/*
 * Builds a fresh JSON object of sign-in and VIP state on each call, reading the app context and
 * the shared device info, through one eagerly made instance.
 */
package com.velreren.video.ui.web.webutil;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.velreren.video.QiyiApplication;
import com.velreren.video.system.preference.UserManager;
import com.velreren.video.system.role.DeviceInfo;

/**
 * The params every page gets: who is signed in, and whether the user is VIP.
 */
public class WebDataManager {
    private static final WebDataManager INSTANCE = new WebDataManager();

    public static WebDataManager getInstance() {
        return INSTANCE;
    }

    public JSONObject getJsonParams() {
        Context context = QiyiApplication.getAppContext();
        JSONObject params = new JSONObject();
        boolean login = UserManager.isLogin(context);
        params.put("isLogin", login);
        // The uid key is always present, and it holds an empty string when nobody is signed in.
        params.put("uid", login ? UserManager.getUid(context) : "");
        params.put("isVip", DeviceInfo.getInstance().isVip());
        return params;
    }
}
