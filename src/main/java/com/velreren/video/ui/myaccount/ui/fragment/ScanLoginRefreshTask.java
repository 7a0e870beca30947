/*
 * Runnable that asks the scan login fragment to request a new login token.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

class ScanLoginRefreshTask implements Runnable {
    final ScanLoginFragment fragment;

    ScanLoginRefreshTask(ScanLoginFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.requestLoginToken();
    }
}
