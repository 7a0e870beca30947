/*
 * Splits a multi-channel labels answer into tile lists for QRecommendDataRequest. The answer's
 * i-th group is paired with the i-th entry of TYPES. Its labels are filtered by the request's
 * static resourceTypes and wrapped in ChannelLabelModel. Each list is then saved under that type's
 * value written as text. Failures are only logged.
 */
package com.velreren.video.ui.home.request.v31;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.tvapi.vrs.model.ChannelLabels;
import com.velreren.tvapi.vrs.result.ApiResultMultiChannelLabels;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.ChannelLabelModel;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The first resource group fills the extrude, the second (the third home id) the common tiles,
 * each under its data type's number; only labels of the request's resource types are kept.
 */
class MultiChannelLabelsCallback implements IVrsCallback<ApiResultMultiChannelLabels> {
    /**
     * The order is what counts here: answer group 0 maps to EXTRUDE, and group 1 maps to
     * COMMON_480_270.
     */
    private static final ChannelLabelModel.DataType[] TYPES = {
            ChannelLabelModel.DataType.EXTRUDE, ChannelLabelModel.DataType.COMMON_480_270 };
    final QRecommendDataRequest request;

    MultiChannelLabelsCallback(QRecommendDataRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(ApiResultMultiChannelLabels result) {
        // Stops at the shorter of the answer and TYPES, so groups beyond the second are ignored
        // and a one-group answer saves only the extrude list.
        for (int i = 0; i < result.data.size() && i < TYPES.length; i++) {
            ChannelLabels labels = result.data.get(i);
            List<AppStoreItem> list = new ArrayList<AppStoreItem>();
            for (ChannelLabel label : labels.items) {
                if (QRecommendDataRequest.resourceTypes.contains(label.getType())) {
                    list.add(new ChannelLabelModel(label, TYPES[i]));
                }
            }
            // A list is saved even when no label passes the filter, so the key then gets an empty
            // list.
            request.saveDataList(String.valueOf(TYPES[i].value), list);
        }
    }

    @Override
    public void onException(ApiException e) {
        LogUtils.e("EPG/home/QRecommendDataRequest", "multiChannelLabels onException e=", e);
    }
}
