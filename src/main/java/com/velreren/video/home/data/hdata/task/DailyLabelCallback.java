/*
 * Fills one DailyLabelModel from a synchronous channel labels response for a DailyNewsRequestTask.
 * Each returned item's video becomes an Album in the label's list, and the label takes the first
 * item's image as its own.
 */
package com.velreren.video.home.data.hdata.task;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.tvapi.vrs.result.ApiResultChannelLabels;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.home.data.model.DailyLabelModel;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

class DailyLabelCallback implements IVrsCallback
{
    final DailyLabelModel label;
    final DailyNewsRequestTask dailyTask;
    DailyLabelCallback(DailyNewsRequestTask task, DailyLabelModel label){
        dailyTask = task;
        this.label = label;
    }

    @Override
    public void onSuccess(ApiResult result)
    {
        handleLabels((ApiResultChannelLabels) result);
    }

    @Override
    public void onException(ApiException ex)
    {
        // On failure only a log line is written; the label's item list is left unchanged.
        LogUtils.e("home/DailyNewsRequestTask", "Fetch Daily New Items failed");
    }

    public void handleLabels(ApiResultChannelLabels result)
    {
        // A null result leaves the label untouched.
        if (result == null)
        {
            LogUtils.e("home/DailyNewsRequestTask", "fetch channelLabels  onSuccess, but is null");
            return;
        }
        List<ChannelLabel> datas = result.data.items;
        List<Album> newModels = new ArrayList<Album>();
        // Each Album has its tvPic overwritten with the item's image URL.
        for (ChannelLabel item : datas)
        {
            Album album = item.getVideo();
            album.tvPic = item.itemImageUrl;
            newModels.add(album);
        }
        if (!datas.isEmpty())
        {
            label.mLabelImageUrl = datas.get(0).itemImageUrl;
        }
        // The list is assigned even when empty, replacing whatever the label held before.
        label.mDailyNewModelList = newModels;
        LogUtils.d("home/DailyNewsRequestTask", "Daily Label " + label.mLabelName + ", Daily Items Size " + newModels.size());
    }
    
}
