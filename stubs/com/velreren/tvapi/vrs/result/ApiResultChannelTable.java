package com.velreren.tvapi.vrs.result;

import com.velreren.tvapi.vrs.model.ChannelTable;
import com.velreren.video.api.ApiResult;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): the channel table. */
public class ApiResultChannelTable extends ApiResult {
    public List<ChannelTable> data = new ArrayList<ChannelTable>();
}
