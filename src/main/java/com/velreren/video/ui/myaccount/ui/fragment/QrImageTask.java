/*
 * Shows a newly decoded QR bitmap and starts the countdown by posting the fragment's refresher
 * runnable on the QR image view.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import android.graphics.Bitmap;

class QrImageTask implements Runnable {
    final LoginTokenCallback holder;
    final Bitmap bitmap;

    QrImageTask(LoginTokenCallback holder, Bitmap bitmap) {
        this.holder = holder;
        this.bitmap = bitmap;
    }

    public void run() {
        this.holder.fragment.qrContainer.setVisibility(4);
        this.holder.fragment.headerPanel.setBackgroundColor(this.holder.fragment.getResColor(2131362000));
        this.holder.fragment.qrImage.setVisibility(0);
        this.holder.fragment.qrImage.setImageBitmap(this.bitmap);
        // The 1000 ms delay matches the interval ScanCountdownTask uses when it reposts
        // qrRefresher on this same view.
        this.holder.fragment.qrImage.postDelayed(this.holder.fragment.qrRefresher, 1000);
        // As in QrExpireTask, the keyboard login button's up-focus is changed only while the
        // button is visible.
        if (this.holder.fragment.keyboardLoginButton != null && this.holder.fragment.keyboardLoginButton.getVisibility() == 0) {
            this.holder.fragment.keyboardLoginButton.setNextFocusUpId(2131493361);
        }
    }
}
