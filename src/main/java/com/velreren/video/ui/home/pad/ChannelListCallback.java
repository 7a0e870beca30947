/*
 * On success, passes the server's channel list to the request's saveChannelInfoes, even when that
 * list is null. A failure is only logged, so on a failed call this callback changes nothing saved.
 */
package com.velreren.video.ui.home.pad;

import com.velreren.tvapi.tv2.result.ApiResultChannelList;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.utils.LogUtils;

/** Keeps the channel list the server sent for the pad home. */
class ChannelListCallback implements IApiCallback<ApiResultChannelList> {
    final QPadDataRequest request;

    ChannelListCallback(QPadDataRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(ApiResultChannelList result) {
        request.saveChannelInfoes(result.data);
    }

    @Override
    public void onException(ApiException e) {
        LogUtils.e("QPadDataRequest", "channelList onException e=", e);
    }
}
