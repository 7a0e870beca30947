/*
 * Keeps the uid, user name and auth cookie of a signed-in user. They are filled from a login JSON
 * reply, from a registration JSON reply, or set directly. Parse failures are swallowed, so a bad
 * or incomplete reply leaves the earlier values in place.
 */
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

    /**
     * All three keys are read before any field is assigned. If even one of uid, uname or
     * cookie_qencry is missing, getString throws and none of the fields change.
     */
    public void loadLoginJsonStr(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String parsedUid = jsonObject.getString("uid");
            String parsedUsername = jsonObject.getString("uname");
            String parsedCookie = jsonObject.getString("cookie_qencry");
            uid = parsedUid;
            username = parsedUsername;
            authCookie = parsedCookie;
        }
        catch (JSONException e) {
        }
    }

    /**
     * Replaces only authCookie, read from the key authcookie rather than the cookie_qencry used
     * for login; uid and username keep whatever they held before.
     */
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
