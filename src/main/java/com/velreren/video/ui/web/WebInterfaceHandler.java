/*
 * Delivers web interface results to the UI callback on the looper it was built with. Message 1
 * reports load completion, and message 2 reports an error whose obj must be an ApiException.
 */
package com.velreren.video.ui.web;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velreren.video.api.ApiException;

class WebInterfaceHandler extends Handler {
    final WebInterface webInterface;

    WebInterfaceHandler(WebInterface webInterface, Looper looper) {
        super(looper);
        this.webInterface = webInterface;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            webInterface.uiCallback.onLoadCompleted();
            break;
        case 2:
            webInterface.uiCallback.onError((ApiException) message.obj);
            break;
        default:
            break;
        }
    }
}
