package com.velreren.tvapi.vrs;

import com.velreren.video.api.ApiResult;
import com.velreren.video.api.IApiCallback;

/** Stand-in for the maker's client library (com.velreren.tvapi): the callback of a vrs request. */
public interface IVrsCallback<T extends ApiResult> extends IApiCallback<T> {
}
