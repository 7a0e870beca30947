/*
 * On success, stores the returned label items in QPadDataRequest's static field; a result without
 * data leaves the previous labels in place. A failure is only logged.
 */
package com.velreren.video.ui.home.pad;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultChannelLabels;
import com.velreren.video.api.ApiException;
import com.velreren.video.utils.LogUtils;

/** Keeps the tiles of the pad home's resource group. */
class ChannelLabelCallback implements IVrsCallback<ApiResultChannelLabels> {
    final QPadDataRequest request;

    ChannelLabelCallback(QPadDataRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(ApiResultChannelLabels result) {
        if (result.data != null) {
            // Written to a static field, so every QPadDataRequest sees the same labels.
            QPadDataRequest.channelLabels = result.data.items;
        }
    }

    @Override
    public void onException(ApiException e) {
        LogUtils.e("QPadDataRequest", "channelLabels onException e=", e);
    }
}
