package com.velreren.video.openplay.service;

import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;

/**
 * Keeps what a server call run by callSync answered: its result, or null when it failed.
 */
public class ServerAnswer<T> implements IApiCallback<T> {
    private T mResult;

    @Override
    public void onSuccess(T result) {
        mResult = result;
    }

    @Override
    public void onException(ApiException e) {
        mResult = null;
    }

    public T get() {
        return mResult;
    }
}
