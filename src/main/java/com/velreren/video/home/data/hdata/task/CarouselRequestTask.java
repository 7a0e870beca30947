/*
 * Loads carousel channels page by page when the dynamic result enables them, then hands the
 * collected models to ChannelDataProvider and notifies listeners. publish reads the list that
 * execute's callbacks fill, so it is meant to follow execute.
 */
package com.velreren.video.home.data.hdata.task;

import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.video.home.data.WidgetChangeStatus;
import com.velreren.video.home.data.hdata.HomeDataType;
import com.velreren.video.home.data.model.ChannelModel;
import com.velreren.video.home.data.notify.HomeDataNotifier;
import com.velreren.video.home.data.provider.ChannelDataProvider;
import com.velreren.video.home.data.provider.HomeDataProvider;
import com.velreren.video.home.data.tool.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class CarouselRequestTask extends HomeDataTask
{
    List<ChannelCarousel> carouselChannels;
    List<ChannelModel> channelModels = new ArrayList<ChannelModel>();
    int page = 1;
    boolean hasNextPage = true;

    @Override
    public void execute()
    {
        if(HomeDataProvider.getInstance().getDynamicResult().isSupportCarousel)
        {
            // Resetting state lets a rerun start at page 1 without duplicating models from an
            // earlier run.
            page = 1;
            channelModels.clear();
            hasNextPage = true;
            // Caps the run at pages 1 through 9: if the server keeps reporting more pages, page
            // reaches 10 after the ninth request and the loop stops.
            while(hasNextPage&&page<10)
            {
                requestPage();
            }

        }
    }

    private void requestPage()
    {
        // The call is synchronous, so the callback has updated hasNextPage and page before the
        // loop tests them again.
        VrsHelper.channelListCarousel.callSync(new CarouselCallback(this), String.valueOf(page), "0");
    }

    @Override
    public void publish()
    {
        ChannelDataProvider.getInstance().setChannelModels(channelModels);
        ChannelDataProvider.getInstance().commit();
        if(!EmptyUtils.isEmptyList(channelModels))
        {            
            HomeDataNotifier.getInstance().notifyChange(HomeDataType.CAROUSEL_CHANNEL,WidgetChangeStatus.DataChange,null);
        }else
        {
            HomeDataNotifier.getInstance().notifyChange(HomeDataType.CAROUSEL_CHANNEL,WidgetChangeStatus.NoData,null);
        }

    }
}
