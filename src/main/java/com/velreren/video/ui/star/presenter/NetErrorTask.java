/*
 * A Runnable that logs the failure, cancels the pending delayed loading task and has the view show
 * a network error together with the exception.
 */
package com.velreren.video.ui.star.presenter;

import com.velreren.video.api.ApiException;
import com.velreren.video.ui.album4.enums.ErrorKind;
import com.velreren.video.utils.LogUtils;

class NetErrorTask implements Runnable {
    final StarsCallback callback;
    final ApiException exception;

    NetErrorTask(StarsCallback callback, ApiException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        LogUtils.e("EPG/StarsPresenter", "getDatas() -> onFail() e:" + exception);
        // Cancelling first keeps the loading task from firing after the error is already on
        // screen.
        callback.presenter.cancelLoadingDelay();
        callback.presenter.view.showError(ErrorKind.NET_ERROR, exception);
    }
}
