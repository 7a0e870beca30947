package com.velreren.tvapi.vrs.result;

import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.video.api.ApiResult;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): a page of the carousel channels. */
public class ApiResultChannelListCarousel extends ApiResult {
    public List<ChannelCarousel> data = new ArrayList<ChannelCarousel>();
    public boolean hasNextPage;

    public List<ChannelCarousel> getCarouselChannelList() {
        return data;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
