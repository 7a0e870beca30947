package com.velreren.tvapi.vrs.result;

import com.velreren.video.api.ApiResult;

/** Stand-in for the maker's client library (com.velreren.tvapi): an answer carrying one object of the given type. */
public class ApiResponse<T> extends ApiResult {
    public T data;
}
