/*
 * Reports a failed clear of the favourites by passing the exception to the presenter's
 * network-error handling.
 */
package com.velreren.video.ui.recordfavourite;

import com.velreren.video.api.ApiException;

/** Shows that clearing the favourites failed. */
class ClearErrorRunnable implements Runnable {
    final ClearCallback callback;
    final ApiException exception;

    ClearErrorRunnable(ClearCallback callback, ApiException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        // The presenter is reached through the callback that caught the error.
        callback.presenter.onNetError(exception);
    }
}
