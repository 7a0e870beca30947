package com.velreren.video.account.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.velreren.user.passport.IPassport;
import com.velreren.video.account.helper.AccountHelper;

/**
 * Worker that fetches the QR bitmap for the current login token at qrSize pixels.
 */
class LoginCompletedFragment$7 implements Runnable {
    final LoginCompletedFragment fragment;

    LoginCompletedFragment$7(LoginCompletedFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        IPassport passport = fragment.mPassport;
        final Bitmap bitmap = passport.getLoginQuickMarkForPhone("示例视频TV版", AccountHelper.getLoginToken(fragment.getActivity()), fragment.qrSize);
        // Cleared before the result is handed over, so a new load may start even if this result is
        // dropped.
        fragment.qrLoading = false;
        // The result is dropped when the activity is gone or the overlay has been closed.
        if ((fragment.getActivity() != null) && (fragment.quickLoginView.getVisibility() == View.VISIBLE)) {
            fragment.getActivity().runOnUiThread(new LoginCompletedFragment$7$1(this, passport, bitmap));
        }
    }
}
