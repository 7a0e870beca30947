package com.velreren.video.account.ui;

import android.view.View;

/**
 * Scan confirmation "cancel". The dismiss listener still closes the overlay.
 */
class LoginCompletedFragment$11 implements View.OnClickListener {
    private LoginCompletedFragment fragment;
    
    LoginCompletedFragment$11(LoginCompletedFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.globalDialog.dismiss();
    }
}
