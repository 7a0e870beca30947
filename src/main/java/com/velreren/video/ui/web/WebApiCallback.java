/*
 * Routes API failures into the web interface's load-error path. The error code is dropped, and
 * only the exception is forwarded.
 */
package com.velreren.video.ui.web;

import com.velreren.video.api.ApiException;
import com.velreren.video.ui.web.subject.api.ApiCallback;

class WebApiCallback implements ApiCallback {
    final WebInterface webInterface;

    WebApiCallback(WebInterface webInterface) {
        this.webInterface = webInterface;
    }

    @Override
    public void onError(int code, ApiException exception) {
        webInterface.postLoadError(exception);
    }
}
