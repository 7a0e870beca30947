package com.velreren.tvapi.vrs.result;

import com.velreren.tvapi.vrs.model.IChannelTable;
import com.velreren.video.api.ApiResult;

/** Stand-in for the maker's client library (com.velreren.tvapi): the "i watch" list of a tab. */
public class ApiResultIChannelTable extends ApiResult {
    public IChannelTable data;
}
