/*
 * Hands the channel table answer's data to QChannelListDataRequest through saveChannelTableInfos,
 * next to ChannelListCallback, which fills the channel list of the same request. A failure is only
 * logged, and nothing is saved.
 */
package com.velreren.video.ui.home.request.v31;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultChannelTable;
import com.velreren.video.api.ApiException;
import com.velreren.video.utils.LogUtils;

class ChannelTableCallback implements IVrsCallback<ApiResultChannelTable> {
    final QChannelListDataRequest request;

    ChannelTableCallback(QChannelListDataRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(ApiResultChannelTable result) {
        request.saveChannelTableInfos(result.data);
    }

    @Override
    public void onException(ApiException e) {
        LogUtils.e("EPG/home/QChannelListDataRequest", "channelTable onException e=", e);
    }
}
