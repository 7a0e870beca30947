/*
 * Turns a carousel channel list answer into tile models and saves them on QCarouselDataRequest. On
 * success, the channel list is first stored on the request, and the loop then reads it back from
 * there. Each channel is wrapped in a CarouselItemModel in server order, and the whole list is
 * saved. On failure, only a log line is written and nothing is saved.
 */
package com.velreren.video.ui.home.request.v31;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.tvapi.vrs.result.ApiResultChannelListCarousel;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.home.request.model.CarouselItemModel;
import com.velreren.video.ui.home.request.model.HomeItemModel;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/** Keeps the carousel channels the server sent, one tile model each, under key "0". */
class CarouselDataCallback implements IVrsCallback<ApiResultChannelListCarousel> {
    final QCarouselDataRequest request;

    CarouselDataCallback(QCarouselDataRequest request) {
        this.request = request;
    }

    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void onSuccess(ApiResultChannelListCarousel result) {
        request.carouselChannels = result.getCarouselChannelList();
        List<HomeItemModel> models = new ArrayList<HomeItemModel>();
        for (ChannelCarousel channel : request.carouselChannels) {
            models.add(new CarouselItemModel(channel));
        }
        // The raw cast lets the List<HomeItemModel> reach saveDataList, and the suppressed
        // warnings cover it.
        request.saveDataList("0", (List) models);
    }

    @Override
    public void onException(ApiException e) {
        LogUtils.e("home/QCarouseDataRequest", "channelListCarousel onException e=", e);
    }
}
