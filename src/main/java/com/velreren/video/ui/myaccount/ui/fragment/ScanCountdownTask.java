/*
 * Runs one countdown tick for the QR code, counting ticks in retryCount up to the limit held in
 * lastIndex.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

class ScanCountdownTask implements Runnable {
    final ScanLoginFragment fragment;

    ScanCountdownTask(ScanLoginFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        if (this.fragment.lastIndex != -1) {
            this.fragment.retryCount++;
            // For example, with lastIndex 60 the 60th tick refreshes the code and resets both
            // counters without reposting, which ends this chain.
            if (this.fragment.retryCount >= this.fragment.lastIndex) {
                this.fragment.refreshQrCode();
                this.fragment.retryCount = 0;
                this.fragment.lastIndex = -1;
                return;
            }
            this.fragment.qrImage.postDelayed(this.fragment.qrRefresher, 1000);
            // poll the login state every second tick
            if (this.fragment.retryCount % 2 == 0) {
                this.fragment.checkQrLogin();
            }
        }
    }
}
