/*
 * Puts the QR login screen into its expired state. It stops the pending countdown runnable and
 * resets the counters the countdown reads. The QR image and container are hidden, and focus moves
 * to the refresh panel.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import com.velreren.video.utils.LogUtils;

class QrExpireTask implements Runnable {
    final LoginTokenCallback holder;

    QrExpireTask(LoginTokenCallback holder) {
        this.holder = holder;
    }

    public void run() {
        if (this.holder.fragment.qrRefresher != null) {
            LogUtils.e("EPG/login/LoginFragment", "mQRImage.removeCallbacks(r) ----- PassportTVHelper.getTVLoginToken.call --- exception");
            this.holder.fragment.qrImage.removeCallbacks(this.holder.fragment.qrRefresher);
        }
        // lastIndex -1 matches the check in ScanCountdownTask that makes a tick do nothing, so a
        // countdown that still fires will not refresh or repost.
        this.holder.fragment.retryCount = 0;
        this.holder.fragment.lastIndex = -1;
        this.holder.fragment.qrContainer.setVisibility(4);
        this.holder.fragment.headerPanel.setBackgroundColor(this.holder.fragment.getResColor(2131361814));
        this.holder.fragment.qrImage.setVisibility(4);
        this.holder.fragment.refreshPanel.setVisibility(0);
        this.holder.fragment.refreshPanel.requestFocus();
        // The up-focus target of the keyboard login button changes only while that button is
        // visible.
        if (this.holder.fragment.keyboardLoginButton != null && this.holder.fragment.keyboardLoginButton.getVisibility() == 0) {
            this.holder.fragment.keyboardLoginButton.setNextFocusUpId(2131493366);
        }
    }
}
