/*
 * Sets up the user-behavior analytics service: initialize sets the project UUID and the "tv"
 * platform, then starts the service, and login and logout set the login id, with "-" meaning no
 * user.
 */
package com.velreren.video.startup;

import android.content.Context;

import com.velreren.video.project.Project;

import org.apache.commons.lang3.StringUtils;

import tv.pps.bi.userbehavior.UserBehavior;

public class BiSdkManager {
    private final static String PLATFORM_TV_TAG = "tv";
    private static final String LOGOUT_UID = "-";

    public static void initialize(Context context) {
        UserBehavior.setDebug(context, false);
        UserBehavior.setStartServiceSwitch(context, true);
        UserBehavior.setUuidAndPlatform(Project.get().getConfig().getVrsUUID(), PLATFORM_TV_TAG, context);
        UserBehavior.startService(context);
    }

    public static void login(String userID, Context context) {
        // A null or empty id is recorded the same way as calling logout.
        if (StringUtils.isEmpty(userID)) {
            UserBehavior.setLoginId(LOGOUT_UID, context);
        } else {
            UserBehavior.setLoginId(userID, context);
        }
    }

    public static void logout(Context context) {
        UserBehavior.setLoginId(LOGOUT_UID, context);
    }
}
