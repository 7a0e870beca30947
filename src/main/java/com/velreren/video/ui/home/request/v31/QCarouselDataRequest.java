/*
 * Singleton request for the home carousel: requestData runs a channel carousel call through
 * VrsHelper with a callback bound to this instance, and getCarouselChannelList reads back whatever
 * the inherited data map holds under key "0".
 */
package com.velreren.video.ui.home.request.v31;

import android.os.Bundle;

import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.video.ui.home.request.BaseDataRequest;
import com.velreren.video.ui.home.request.model.HomeItemModel;

import java.util.List;

public class QCarouselDataRequest extends BaseDataRequest {
    private static QCarouselDataRequest instance = new QCarouselDataRequest();
    List<ChannelCarousel>    carouselChannels;

    private QCarouselDataRequest() {
    	dataUrl= "home/home_carousel_data_v2.dem";
    	logTag ="home/QCarouseDataRequest";
    }

    public static QCarouselDataRequest getInstance() {
        return instance;
    }

    @Override
    protected void requestData(Bundle params) {
    	VrsHelper.channelListCarousel.callSync(new CarouselDataCallback(this), "1", "0");
    }
    
    public List<HomeItemModel> getCarouselChannelList() {
    	// The cast checks only the List type; elements that are not HomeItemModel fail when a
    	// caller reads them.
    	return (List) getDataMap().get("0");
    }
}
