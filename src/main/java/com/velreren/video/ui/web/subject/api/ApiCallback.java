/*
 * Receives a failed request's code and its exception through one callback.
 */
package com.velreren.video.ui.web.subject.api;

import com.velreren.video.api.ApiException;

public interface ApiCallback {
    void onError(int code, ApiException exception);
}
