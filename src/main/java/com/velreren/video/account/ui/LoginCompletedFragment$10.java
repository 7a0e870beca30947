package com.velreren.video.account.ui;

import android.view.View;

import com.velreren.video.account.helper.AccountHelper;
import com.velreren.video.utils.ThreadUtils;

/**
 * Scan confirmation "ok": dismisses the dialog and confirms the phone login for the current token
 * on a worker thread.
 */
class LoginCompletedFragment$10 implements View.OnClickListener {
    final LoginCompletedFragment fragment;

    LoginCompletedFragment$10(LoginCompletedFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // Dismissing also fires LoginCompletedFragment$12, which hides the quick login overlay.
        fragment.globalDialog.dismiss();
        final LoginCompletedFragment$10 self = this;
        ThreadUtils.execute(new Runnable() {
            public void run() {
                if (self.fragment.getActivity() != null) {
                    self.fragment.mPassport.confirmPhoneLogin(AccountHelper.getLoginToken(self.fragment.getActivity()));
                }
            }
        });
    }
}
