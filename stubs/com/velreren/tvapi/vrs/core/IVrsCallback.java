package com.velreren.tvapi.vrs.core;

import com.velreren.video.api.ApiException;

/** Stand-in for the maker's client library (com.velreren.tvapi): the newer callback, failing through onFailure. */
public interface IVrsCallback<T> {
    void onSuccess(T result);

    void onFailure(ApiException e);
}
