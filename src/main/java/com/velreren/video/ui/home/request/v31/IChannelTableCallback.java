/*
 * Turns an iWatch channel table answer into IChannelItemModel items for QIWatchListDataRequest. On
 * success, it stores the table in a static field shared by every request and sets this request's
 * play view image. It then wraps each item in order and saves the list. An answer without data
 * changes nothing, and a failure only logs.
 */
package com.velreren.video.ui.home.request.v31;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.model.IChannelItem;
import com.velreren.tvapi.vrs.result.ApiResultIChannelTable;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.IChannelItemModel;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the iWatch channels of the answer under key "0", with the table and its play view image.
 */
class IChannelTableCallback implements IVrsCallback<ApiResultIChannelTable> {
    final QIWatchListDataRequest request;

    IChannelTableCallback(QIWatchListDataRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(ApiResultIChannelTable result) {
        // Returns before anything is written, so a dataless answer leaves the earlier static
        // table, image and saved list as they were.
        if (result.data == null) {
            return;
        }
        QIWatchListDataRequest.iChannelTable = result.data;
        request.playViewImage = result.data.playViewImage;
        List<AppStoreItem> items = new ArrayList<AppStoreItem>();
        for (IChannelItem item : result.data.items) {
            items.add(new IChannelItemModel(item));
        }
        request.saveDataList("0", items);
    }

    @Override
    public void onException(ApiException e) {
        LogUtils.e("EPG/home/QIWatchListDataRequest", "iChannelTable onException e=", e);
    }
}
