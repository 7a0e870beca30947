package com.velreren.video.account.ui;

import android.content.DialogInterface;
import android.view.View;

/**
 * Any dismissal of the scan dialog closes the quick login overlay, whichever button was used.
 */
class LoginCompletedFragment$12 implements DialogInterface.OnDismissListener {
    private LoginCompletedFragment fragment;
    
    LoginCompletedFragment$12(LoginCompletedFragment fragment) {
        this.fragment = fragment;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        if (fragment.quickLoginView.getVisibility() == View.VISIBLE) {
            fragment.hideQuickLogin();
        }
    }
}
