package com.velreren.tvapi.vrs;

import com.velreren.tvapi.server.ServerApi;
import com.velreren.tvapi.server.UserStore;
import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.tvapi.vrs.model.User;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.tvapi.vrs.result.ApiResultUserInfo;
import com.velreren.video.api.ApiException;

/** Stand-in for the maker's client library (com.velreren.tvapi): the passport requests of the TV client. A cookie names a signed-in, non-VIP user; signing in with a phone is refused. */
public class PassportTVHelper {
    /** The user a cookie belongs to: (cookie). */
    public static final ServerApi<ApiResultUserInfo> userInfo = new ServerApi<ApiResultUserInfo>(p -> {
        ApiResultUserInfo r = new ApiResultUserInfo();
        r.data = new User();
        r.data.userinfo.uid = UserStore.user(p, 0, true).substring("user:".length());
        return r;
    });

    /** A token for a phone to sign this TV in: ("", cookie). Refused. */
    public static final ServerApi<ApiResultCode> getPhoneLoginToken = refused();
    /** Whether a phone has scanned the token: (token, cookie). Refused. */
    public static final ServerApi<ApiResultCode> checkPhoneScan = refused();
    /** Confirms a phone sign-in: (token, cookie). Refused. */
    public static final ServerApi<ApiResultCode> confirmPhoneLogin = refused();

    private static ServerApi<ApiResultCode> refused() {
        return new ServerApi<ApiResultCode>(p -> {
            throw new ApiException("phone sign-in is not offered", ApiCode.USER_INFO_CHANGED);
        });
    }
}
