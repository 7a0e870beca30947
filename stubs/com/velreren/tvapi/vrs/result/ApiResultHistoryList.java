package com.velreren.tvapi.vrs.result;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.api.ApiResult;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): the play history of a user who is not signed in. */
public class ApiResultHistoryList extends ApiResult {
    public List<Album> data = new ArrayList<Album>();
    public int total;

    public List<Album> getAlbumList() {
        return data;
    }
}
