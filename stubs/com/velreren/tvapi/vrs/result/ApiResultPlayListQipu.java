package com.velreren.tvapi.vrs.result;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.model.ChannelPlayListLabel;
import com.velreren.video.api.ApiResult;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): a play list and its albums. */
public class ApiResultPlayListQipu extends ApiResult {
    public ChannelPlayListLabel playList;
    public List<Album> data = new ArrayList<Album>();

    public ChannelPlayListLabel getPlayListQipu() {
        return playList;
    }

    public List<Album> getAlbumList() {
        return data;
    }
}
