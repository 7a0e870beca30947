/*
 * Decides where the user goes after a successful login. Login type 1 restarts the activation flow
 * from extras on the activity's intent and then finishes the activity. Any other type tells the
 * host about the login and swaps in MyCenterFragment, passing the user info and a first-login
 * flag.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velreren.video.ui.myaccount.bean.UserInfoBean;
import com.velreren.video.ui.myaccount.common.ActivateHelper;
import com.velreren.video.utils.StringUtils2;

class LoginCompleteTask implements Runnable {
    final BaseLoginFragment fragment;
    final int loginType;
    final Activity activity;
    final UserInfoBean userInfo;

    LoginCompleteTask(BaseLoginFragment fragment, int loginType, Activity activity, UserInfoBean userInfo) {
        this.fragment = fragment;
        this.loginType = loginType;
        this.activity = activity;
        this.userInfo = userInfo;
    }

    public void run() {
        if (this.loginType == 1) {
            // These defaults apply when the activity has no intent, which sends the flow to
            // startEntry with enter type -1.
            String act = "";
            String s2 = "";
            int enterType = -1;
            Intent intent = this.activity.getIntent();
            if (intent != null) {
                s2 = intent.getStringExtra("ActivateActivity_s2");
                enterType = intent.getIntExtra("enter_type", -1);
                act = intent.getStringExtra("ActivateActivity_code");
            }
            // A missing or empty activation code opens the plain entry screen; otherwise
            // activation restarts with that code and the login type, which is 1 on this branch.
            if (StringUtils2.isEmpty((CharSequence) act)) {
                ActivateHelper.startEntry(this.activity, s2, enterType);
            } else {
                ActivateHelper.startWithCode(this.activity, act, this.loginType);
            }
            this.activity.finish();
        } else if (this.fragment.host != null) {
            this.fragment.host.onLoginSuccess();
            Bundle bundle = new Bundle();
            bundle.putBoolean("LoginIsFirst", true);
            bundle.putSerializable("LoginUserInfo", this.userInfo);
            this.fragment.host.switchFragment(new MyCenterFragment(), bundle);
        }
    }
}
