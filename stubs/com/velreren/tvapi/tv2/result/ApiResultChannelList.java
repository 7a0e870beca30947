package com.velreren.tvapi.tv2.result;

import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.api.ApiResult;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): a page of the channel list. */
public class ApiResultChannelList extends ApiResult {
    public List<Channel> data = new ArrayList<Channel>();
}
