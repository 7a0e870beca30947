/*
 * Signs in by mail and password through the passport service, sending the device MAC address
 * along. On success it stores the cookie, the user name from the result, the account as given and
 * the uid in AccountPrefs, so the rest of the app sees the user as signed in.
 */
package com.velreren.video.openplay.service.feature.account;

import android.content.Context;
import android.os.Bundle;

import com.velreren.user.api.PassportHelper;
import com.velreren.user.passport.base.PResult;
import com.velreren.user.passport.base.PResultCode;
import com.velreren.user.passport.model.User;
import com.velreren.user.passport.model.UserInfo;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.ui.myaccount.prefs.AccountPrefs;
import com.velreren.video.utils.NetUtils;

/**
 * Signs in with the account and password an outside app gives, and keeps the user as the log-in
 * page does. A refused sign-in answers 6.
 */
public class LoginCommand extends ServerCommand<Void> {

    public LoginCommand(Context context) {
        super(context, 10302, 20004, 30000);
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        String account = params.getString("account");
        // Synchronous call; the password is read from the params for this request only and is not
        // stored.
        PResult<UserInfo> login = PassportHelper.getInstance().getPassport().loginWithMail(account,
                params.getString("password"), NetUtils.getMacAddress());
        // Counted before the result is checked, so refused attempts count too.
        increaseAccessCount();
        // Any code other than SUCCESS answers 6 and leaves the stored account data untouched.
        if (login.getResultCode() != PResultCode.SUCCESS) {
            return ResultBundles.createResult(6);
        }
        User user = login.getData().getUser();
        // Saved only after success; the account as typed, not the server's uname, becomes the
        // stored user name.
        AccountPrefs.saveCookie(getContext(), user.cookie_qencry);
        AccountPrefs.saveUserInfo(getContext(), user.uname);
        AccountPrefs.saveUserName(getContext(), account);
        AccountPrefs.saveUid(getContext(), user.uid);
        return ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);
    }
}
