package com.velreren.tvapi.tv2.result;

import com.velreren.video.api.ApiResult;

/** Stand-in for the maker's client library (com.velreren.tvapi): a request that only succeeds or fails. */
public class ApiResultCode extends ApiResult {
}
