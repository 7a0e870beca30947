/*
 * Runs on the UI thread after a successful clear-all call and empties the presenter's list and
 * count.
 */
package com.velreren.video.ui.recordfavourite;

class ResetRunnable implements Runnable {
    final ClearCallback callback;

    ResetRunnable(ClearCallback clearcallback) {
        callback = clearcallback;
    }

    @Override
    public void run() {
        callback.presenter.resetCount();
    }
}
