package com.velreren.video.ui.home.controller;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.system.user.UserUtils;
import com.velreren.video.utils.ActivityLauncher;
import com.velreren.video.utils.StringUtils2;

/**
 * The account tile of the settings tab: the signed-in user's name, or an invitation to sign in;
 * a click opens the account screen.
 */
public class QAccountController extends CloudViewController {

    public QAccountController(Context context, String style) {
        super(context, style);
    }

    public void showNewAccountView() {
        String name = UserUtils.getName(mContext);
        setText(StringUtils2.isEmpty(name) ? getString(R.string.home_account_login) : name);
    }

    @Override
    public void onClick() {
        super.onClick();
        ActivityLauncher.startAccountPage(getActivity());
    }
}
