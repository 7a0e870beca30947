package com.velreren.user.passport.model;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginInfo {

    private String uid;
    private String username;
    private String authCookie;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getAuthCookie() {
        return authCookie;
    }

    public void loadLoginJsonStr(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            uid = jsonObject.getString("uid");
            username = jsonObject.getString("uname");
            authCookie = jsonObject.getString("cookie_qencry");
        }
        catch (JSONException e) {
        }
    }

    public void loadRegisterJsonStr(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            authCookie = jsonObject.getString("authcookie");
        }
        catch (JSONException e) {
        }
    }

    public void loadSetUidAndUsername(String uid, String username) {
        this.uid = uid;
        this.username = username;
    }

}
