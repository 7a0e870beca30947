package com.velreren.tvapi.vrs.result;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.api.ApiResult;

/** Stand-in for the maker's client library (com.velreren.tvapi): the history entry of one video or album, if there is one. */
public class ApiResultHistoryTvInfo extends ApiResult {
    public Album data;

    public Album getAlbum() {
        return data;
    }
}
