/*
 * Reports the sign-in state from local preferences only. onProcess builds a success result and
 * adds the isLogin flag and the account read from PassportPreference, so no request is sent and
 * the network is not needed.
 */
package com.velreren.video.openplay.service.feature.account;

import android.content.Context;
import android.os.Bundle;

import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.system.preference.PassportPreference;

/** Answers whether a user is signed in, and which. */
public class GetLoginStatusCommand extends ServerCommand<Boolean> {
    public static final String KEY_IS_LOGIN = "isLogin";
    public static final String KEY_ACCOUNT = "account";

    public GetLoginStatusCommand(Context context) {
        super(context, 10301, 20004, 30005);
        setNeedNetwork(false);
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        Bundle result = ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);
        result.putBoolean(KEY_IS_LOGIN, PassportPreference.isLogin(getContext()));
        // The account is put even when isLogin is false; whatever the preference holds then is
        // passed on as is.
        result.putString(KEY_ACCOUNT, PassportPreference.getUserAccount(getContext()));
        increaseAccessCount();
        return result;
    }
}
