package com.velreren.tvapi.vrs.result;

import com.velreren.tvapi.vrs.model.ChannelPlayListLabel;
import com.velreren.video.api.ApiResult;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): the play lists of a channel, one page of them. */
public class ApiResultChannelPlayList extends ApiResult {
    public List<ChannelPlayListLabel> data = new ArrayList<ChannelPlayListLabel>();
}
