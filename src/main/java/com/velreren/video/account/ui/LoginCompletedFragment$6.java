package com.velreren.video.account.ui;

import android.view.View;

import com.velreren.video.account.widget.GlobalDialog;

/**
 * Cancel on the logout dialog: closes it and stays logged in.
 */
class LoginCompletedFragment$6 implements View.OnClickListener {
    private GlobalDialog dialog;
    
    LoginCompletedFragment$6(GlobalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
