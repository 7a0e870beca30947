package com.velreren.tvapi.tv2.result;

import com.velreren.tvapi.tv2.model.HotWords;
import com.velreren.video.api.ApiResult;

/** Stand-in for the maker's client library (com.velreren.tvapi): hot words or search suggestions. */
public class ApiResultHotWords extends ApiResult {
    public HotWords data;
}
