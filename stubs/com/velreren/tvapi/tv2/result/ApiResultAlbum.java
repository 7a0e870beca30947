package com.velreren.tvapi.tv2.result;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.api.ApiResult;

/** Stand-in for the maker's client library (com.velreren.tvapi): one album (or video) looked up by id. */
public class ApiResultAlbum extends ApiResult {
    public Album data;
}
