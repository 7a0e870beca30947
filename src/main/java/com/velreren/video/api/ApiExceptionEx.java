package com.velreren.video.api;

/** Wraps an ApiException for listeners that take a plain Exception; getCause() gives it back. */
public class ApiExceptionEx extends Exception {
    public ApiExceptionEx(ApiException cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }

    @Override
    public synchronized ApiException getCause() {
        return (ApiException) super.getCause();
    }
}
