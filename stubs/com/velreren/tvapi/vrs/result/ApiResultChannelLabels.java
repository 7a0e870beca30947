package com.velreren.tvapi.vrs.result;

import com.velreren.tvapi.vrs.model.ChannelLabels;
import com.velreren.video.api.ApiResult;

/** Stand-in for the maker's client library (com.velreren.tvapi): a resource group and its items. */
public class ApiResultChannelLabels extends ApiResult {
    public ChannelLabels data;
}
