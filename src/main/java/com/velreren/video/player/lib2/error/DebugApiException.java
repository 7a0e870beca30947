/*
 * An ApiException subtype that adds nothing but its class; all four values go straight to the
 * parent constructor.
 */
package com.velreren.video.player.lib2.error;

import com.velreren.video.api.ApiException;

public class DebugApiException extends ApiException {
    private static final long serialVersionUID = 1;

    public DebugApiException(String message, String code, String httpCode, String url) {
        super(message, code, httpCode, url);
    }
}
