/*
 * Hands the channel list answer's data to QChannelListDataRequest through saveChannelInfoes. A
 * failed call is only logged, and nothing is saved.
 */
package com.velreren.video.ui.home.request.v31;

import com.velreren.tvapi.tv2.result.ApiResultChannelList;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.utils.LogUtils;

class ChannelListCallback implements IApiCallback<ApiResultChannelList> {
    final QChannelListDataRequest request;

    ChannelListCallback(QChannelListDataRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(ApiResultChannelList result) {
        request.saveChannelInfoes(result.data);
    }

    @Override
    public void onException(ApiException e) {
        LogUtils.e("EPG/home/QChannelListDataRequest", "channelList onException e=", e);
    }
}
