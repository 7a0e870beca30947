package com.velreren.video.account.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.velreren.user.passport.IPassport;
import com.velreren.video.account.utils.BitmapUtils;
import com.velreren.video.utils.LogUtils;

/**
 * Runs on the UI thread with the fetched QR bitmap and shows either the code or the failure view.
 */
class LoginCompletedFragment$7$1 implements Runnable {
    private LoginCompletedFragment$7 outer;
    private IPassport passport;
    private Bitmap bitmap;
    
    LoginCompletedFragment$7$1(LoginCompletedFragment$7 o, IPassport passport, Bitmap bitmap) {
        this.outer = o;
        this.passport = passport;
        this.bitmap = bitmap;
    }

    public void run() {
        LoginCompletedFragment fragment = this.outer.fragment;
        // A null bitmap shows the failure view. Clicking the QR area then retries.
        if (this.bitmap == null) {
            fragment.qrCodeImage.setVisibility(View.GONE);
            fragment.refreshTipLayout.setVisibility(View.GONE);
            fragment.loadingView.setVisibility(View.GONE);
            LogUtils.e("loading", "loading close----- big QR");
            fragment.failureView.setVisibility(View.VISIBLE);
            return;
        }
        // Only the top corners of the code image are rounded.
        fragment.qrCodeImage.setImageBitmap(BitmapUtils.GetRoundCornerBitmap(this.bitmap, BitmapUtils.Direction.TOP));
        fragment.qrCodeImage.setVisibility(View.VISIBLE);
        fragment.refreshTipLayout.setVisibility(View.VISIBLE);
        fragment.loadingView.setVisibility(View.GONE);
        LogUtils.e("loading", "loading close----- big QR");
        fragment.failureView.setVisibility(View.GONE);
        // The lifetime is read after each new code, so the countdown follows whatever the passport
        // reports.
        fragment.expireSeconds = this.passport.getLoginTokenExpireTime();
        fragment.refreshTipText.setText(fragment.refreshTipFormat.replace("#", fragment.expireSeconds + ""));
        // Removed before posting, so only one countdown chain runs even when codes reload back to
        // back.
        fragment.qrCodeImage.removeCallbacks(fragment.countdownRunnable);
        fragment.qrCodeImage.postDelayed(fragment.countdownRunnable, 1000);
    }
}
