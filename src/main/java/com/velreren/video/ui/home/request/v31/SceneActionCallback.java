/*
 * Turns a scene action answer holding a ChannelRes into RunningManModel tiles and saves them on
 * QRunningManDataRequest under the sourceId given at construction. Each video is copied into a
 * fresh ChannelLabel. The first tile becomes an EXTRUDE tile and the rest become CHANNEL_REC
 * tiles. An answer without data saves nothing, and a failure is only logged.
 */
package com.velreren.video.ui.home.request.v31;

import com.velreren.tvapi.tv2.model.ChannelRes;
import com.velreren.tvapi.tv2.model.Resource;
import com.velreren.tvapi.vrs.core.IVrsCallback;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.tvapi.vrs.result.ApiResponse;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.home.request.model.ChannelLabelModel.DataType;
import com.velreren.video.ui.home.request.model.HomeItemModel;
import com.velreren.video.ui.home.request.model.RunningManModel;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the running-man channel's videos under the channel's id, one tile model each: the first
 * is the extrude tile's, the others the rec and title tiles'.
 */
class SceneActionCallback implements IVrsCallback<ApiResponse<ChannelRes>> {
    final QRunningManDataRequest request;
    /**
     * The key the list is saved under, chosen by the request for each call.
     */
    final String sourceId;

    SceneActionCallback(QRunningManDataRequest request, String sourceId) {
        this.request = request;
        this.sourceId = sourceId;
    }

    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void onSuccess(ApiResponse<ChannelRes> response) {
        if (response.data == null) {
            return;
        }
        List<HomeItemModel> models = new ArrayList<HomeItemModel>();
        for (Resource video : response.data.getVideos()) {
            // Only the id, name, picture, type and album are copied; other label fields keep their
            // defaults.
            ChannelLabel label = new ChannelLabel();
            label.id = video.id;
            label.itemName = video.name;
            label.itemImageUrl = video.picUrl;
            label.itemType = video.type;
            label.video = video.album;
            // models.isEmpty() is true only on the first pass, so exactly one EXTRUDE tile leads.
            // For three videos the types are EXTRUDE, CHANNEL_REC, CHANNEL_REC.
            models.add(new RunningManModel(label, models.isEmpty() ? DataType.EXTRUDE : DataType.CHANNEL_REC));
        }
        // The raw cast lets the List<HomeItemModel> reach saveDataList, and the suppressed
        // warnings cover it.
        request.saveDataList(sourceId, (List) models);
    }

    @Override
    public void onFailure(ApiException e) {
        LogUtils.e("EPG/home/QRunningManDataRequest", "channelLabelsLive onFailure e=", e);
    }
}
