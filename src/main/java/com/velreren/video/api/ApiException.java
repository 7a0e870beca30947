package com.velreren.video.api;

/**
 * The error an API call ends in: the server's code (for example "E000012"), and for HTTP
 * failures the HTTP status and the URL.
 */
public class ApiException extends Exception {
    private final String mCode;
    private final String mHttpCode;
    private final String mUrl;

    public ApiException(String message) {
        this(message, null, null, null);
    }

    public ApiException(String message, String code) {
        this(message, code, null, null);
    }

    public ApiException(String message, String code, String httpCode, String url) {
        super(message);
        mCode = code;
        mHttpCode = httpCode;
        mUrl = url;
    }

    public String getCode() {
        return mCode;
    }

    public String getHttpCode() {
        return mHttpCode;
    }

    @Override
    public String toString() {
        return "ApiException(code=" + mCode + ", httpCode=" + mHttpCode + ", url=" + mUrl + ", msg=" + getMessage() + ")";
    }
}
