package com.velreren.video.api;

/** Receives the answer of an API call, or the ApiException it ended in. */
public interface IApiCallback<T> {
    void onSuccess(T result);

    void onException(ApiException e);
}
