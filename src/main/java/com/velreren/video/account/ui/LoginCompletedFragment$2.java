package com.velreren.video.account.ui;

import android.view.View;

import com.velreren.video.account.widget.GlobalDialog;

/**
 * Cancel on the merge dialog: closes it without merging.
 */
class LoginCompletedFragment$2 implements View.OnClickListener {
    private GlobalDialog dialog;
    
    LoginCompletedFragment$2(GlobalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
