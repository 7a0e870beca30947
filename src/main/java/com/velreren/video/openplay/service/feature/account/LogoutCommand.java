/*
 * Signs out locally by deleting the stored account from AccountPrefs. No server call is made, so
 * it runs without network and answers success once the delete returns.
 */
package com.velreren.video.openplay.service.feature.account;

import android.content.Context;
import android.os.Bundle;

import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerCommand;
import com.velreren.video.ui.myaccount.prefs.AccountPrefs;

/** Signs the user out, as the account page's log-out does. */
public class LogoutCommand extends ServerCommand<Void> {

    public LogoutCommand(Context context) {
        super(context, 10303, 20004, 30000);
        setNeedNetwork(false);
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        AccountPrefs.deleteAccount(getContext());
        increaseAccessCount();
        return ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);
    }
}
