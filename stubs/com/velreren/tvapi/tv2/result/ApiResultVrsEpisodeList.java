package com.velreren.tvapi.tv2.result;

import com.velreren.tvapi.tv2.model.VrsEpisode;
import com.velreren.video.api.ApiResult;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): the episodes of a pushed album. */
public class ApiResultVrsEpisodeList extends ApiResult {
    public List<VrsEpisode> data = new ArrayList<VrsEpisode>();
}
