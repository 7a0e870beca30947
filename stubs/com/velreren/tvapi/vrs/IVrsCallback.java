package com.velreren.tvapi.vrs;

import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;

/** Stand-in for the maker's client library (com.velreren.tvapi): the callback of a vrs request. */
public interface IVrsCallback<T extends ApiResult> {
    void onSuccess(T result);

    void onException(ApiException e);
}
