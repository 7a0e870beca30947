package com.velreren.tvapi.vrs.result;

import com.velreren.video.api.ApiResult;

/** Stand-in for the maker's client library (com.velreren.tvapi): the stream test: the definition the network is found to carry. */
public class ApiResultF4v extends ApiResult {
    /** The definition found, or empty when none is enforced. */
    public String s;
}
