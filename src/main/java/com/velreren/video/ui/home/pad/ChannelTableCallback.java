package com.velreren.video.ui.home.pad;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultChannelTable;
import com.velreren.video.api.ApiException;
import com.velreren.video.utils.LogUtils;

/** Keeps the channel table, by which the pad home names a channel from its id. */
class ChannelTableCallback implements IVrsCallback<ApiResultChannelTable> {
    @Override
    public void onSuccess(ApiResultChannelTable result) {
        if (result.data != null) {
            QPadDataRequest.channelTables = result.data;
        }
    }

    @Override
    public void onException(ApiException e) {
        LogUtils.e("QPadDataRequest", "channelTable onException e=", e);
    }
}
