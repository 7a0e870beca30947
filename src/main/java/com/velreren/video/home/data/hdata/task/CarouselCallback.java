/*
 * Handles each carousel page response for a CarouselRequestTask by writing into that task's
 * package-visible fields. On success it appends one ChannelModel per returned channel and sets
 * hasNextPage and page, which drive the task's request loop. On failure it stops the loop.
 */
package com.velreren.video.home.data.hdata.task;

import com.velreren.sdk.utils.ListUtils;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.tvapi.vrs.result.ApiResultChannelListCarousel;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.home.data.model.ChannelModel;
import com.velreren.video.utils.LogUtils;

class CarouselCallback implements IVrsCallback
{
    final CarouselRequestTask carouselTask;
    CarouselCallback(CarouselRequestTask task){
        carouselTask = task;
    }

    @Override
    public void onSuccess(ApiResult result)
    {
        // Any other result type throws ClassCastException here.
        handleCarousel((ApiResultChannelListCarousel) result); 
    }

    @Override
    public void onException(ApiException ex)
    {
        // Clearing the flag ends the task's loop; page is not advanced on failure, so otherwise
        // the same page would be requested again.
        carouselTask.hasNextPage = false;
        LogUtils.e("home/CarouselRequestTask", "call channelListCarousel error,e" + ex);
    }

    public void handleCarousel(ApiResultChannelListCarousel channelListCarousel)
    {
        // Only this page's raw list is kept, but models accumulate across pages in channelModels.
        carouselTask.carouselChannels = channelListCarousel.getCarouselChannelList();
        if (ListUtils.isEmpty(carouselTask.carouselChannels))
        {
            carouselTask.hasNextPage = false;
            LogUtils.e("home/CarouselRequestTask", "channelListCarousel is null");
        }
        else
        {
            int channelCount = carouselTask.carouselChannels.size();
            LogUtils.d("home/CarouselRequestTask", "get carousel channel size: " + channelCount);
            for (int i = 0; i < channelCount; i++)
            {
                ChannelCarousel channel = carouselTask.carouselChannels.get(i);
                ChannelModel channelModel = new ChannelModel(channel);
                carouselTask.channelModels.add(channelModel);
            }
            carouselTask.hasNextPage = channelListCarousel.isHasNextPage();
            if(carouselTask.hasNextPage)
            {
                // E.g. page 1 reporting more pages makes the next request ask for page 2.
                carouselTask.page++;
            }
        }
    }
}
