package com.velreren.video.ui.album4.utils;

import com.velreren.video.QiyiVideoClient;
import com.velreren.video.system.preference.PassportPreference;

/** Who the user is, for the requests of the album pages. */
public class RecommendParams {

    public static boolean isLogin() {
        return PassportPreference.isLogin(AppContextProvider.getContext());
    }

    /** The signed-in user's cookie, or the device's default user id. */
    public static String getUserId() {
        return isLogin() ? PassportPreference.getCookie(AppContextProvider.getContext())
                : QiyiVideoClient.get().getDefaultUserId();
    }
}
