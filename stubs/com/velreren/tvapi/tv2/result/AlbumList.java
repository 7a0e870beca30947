package com.velreren.tvapi.tv2.result;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.api.ApiResult;
import java.util.ArrayList;

/** Stand-in for the maker's client library (com.velreren.tvapi): a page of albums. */
public class AlbumList extends ApiResult {
    public ArrayList<Album> data = new ArrayList<Album>();
}
