package com.velreren.tvapi.tv2.result;

import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.api.ApiResult;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): a page of an album's episodes. */
public class ApiResultEpisodeList extends ApiResult {
    public List<Episode> data = new ArrayList<Episode>();
    public int total;
}
