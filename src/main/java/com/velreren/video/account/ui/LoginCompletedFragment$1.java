package com.velreren.video.account.ui;

import android.app.Activity;
import android.view.View;

import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.user.api.PassportHelper;
import com.velreren.user.passport.PassportConfig;
import com.velreren.video.account.helper.AccountHelper;
import com.velreren.video.account.project.AccountProject;
import com.velreren.video.account.widget.GlobalDialog;

/**
 * Merge confirmation: dismisses the dialog, then merges anonymous history and favourites into the
 * logged-in account.
 */
class LoginCompletedFragment$1 implements View.OnClickListener {
    private GlobalDialog dialog;
    private LoginCompletedFragment fragment;
    
    LoginCompletedFragment$1(LoginCompletedFragment fragment, GlobalDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        String loginToken = AccountHelper.getLoginToken(fragment.getActivity());
        Activity activity = fragment.getActivity();
        // The passport domain is set from the config before the anonymous id is requested.
        PassportConfig.setDomain(AccountProject.get().getConfig().getDomainName());
        // The anonymous id is derived from the device id and the client id.
        String userId = PassportHelper.getInstance().getPassport().getAnonymity(AccountHelper.getDeviceId(), AccountHelper.getClientId(activity));
        UserHelper.mergeHistory.call(fragment.mergeHistoryCallback, loginToken, userId);
        // Both merges start independently. Each one reports through its own callback.
        UserHelper.mergeCollects.call(fragment.mergeCollectsCallback, loginToken, userId);
    }
}
