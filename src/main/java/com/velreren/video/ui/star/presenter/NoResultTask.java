/*
 * A Runnable that cancels the pending loading task and shows a no-result error, passing null
 * because no exception exists.
 */
package com.velreren.video.ui.star.presenter;

import com.velreren.video.ui.album4.enums.ErrorKind;

class NoResultTask implements Runnable {
    final StarsCallback callback;

    NoResultTask(StarsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.presenter.cancelLoadingDelay();
        callback.presenter.view.showError(ErrorKind.NO_RESULT, null/*ApiException*/);
    }
}
