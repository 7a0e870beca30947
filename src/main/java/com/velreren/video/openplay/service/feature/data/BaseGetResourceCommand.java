/*
 * Template for commands that list a resource group. A subclass supplies the group id from the
 * params and turns each ChannelLabel into a Media. onProcess fetches the labels synchronously,
 * keeps the first mMaxCount and puts them under KEY_MEDIA_LIST, or answers RESULT_NO_NETWORK when
 * the request throws.
 */
package com.velreren.video.openplay.service.feature.data;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tv.client.data.Media;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.tvapi.vrs.result.ApiResultChannelLabels;
import com.velreren.video.api.ApiException;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers with the items (at most maxCount) of the resource group a subclass names.
 */
public abstract class BaseGetResourceCommand extends ServerCommand<List<Media>> {
    public static final String KEY_MEDIA_LIST = "mediaList";

    /**
     * Upper bound on the items returned; 0 or less gives an empty list.
     */
    private final int mMaxCount;

    public BaseGetResourceCommand(Context context, int commandId, int type, int dataType, int maxCount) {
        super(context, commandId, type, dataType);
        mMaxCount = maxCount;
    }

    /**
     * Return null when the params do not name a group; onProcess then answers RESULT_NO_COMMAND
     * without sending a request.
     */
    public abstract String getResourceId(Bundle params);

    /**
     * index is the label's place in the server list, counted from 0.
     */
    protected abstract Media createSdkMedia(Bundle params, ChannelLabel result, int index);

    @Override
    protected Bundle onProcess(final Bundle params) {
        String resId = getResourceId(params);
        if (resId == null) {
            return ResultBundles.createResult(ResultBundles.RESULT_NO_COMMAND);
        }
        // A one-element array lets the anonymous callback hand back its result. It is read after
        // callSync returns, and if neither callback ran, null is returned.
        final Bundle[] result = new Bundle[1];
        VrsHelper.channelLabels.callSync(new IVrsCallback<ApiResultChannelLabels>() {
            @Override
            public void onSuccess(ApiResultChannelLabels labels) {
                ArrayList<Media> list = new ArrayList<Media>();
                List<ChannelLabel> items = labels.data.items;
                // Stops at the shorter of the list and mMaxCount, so 12 labels with mMaxCount 5
                // give items 0 to 4. A null items list gives an empty success.
                for (int i = 0; items != null && i < items.size() && i < mMaxCount; i++) {
                    list.add(createSdkMedia(params, items.get(i), i));
                }
                result[0] = ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);
                result[0].putParcelableArrayList(KEY_MEDIA_LIST, list);
            }

            @Override
            public void onException(ApiException e) {
                // Any ApiException maps to RESULT_NO_NETWORK.
                result[0] = ResultBundles.createResult(ResultBundles.RESULT_NO_NETWORK);
            }
        }, resId, "0");
        // Counted whether the request succeeded or failed, but not when the group id was missing.
        increaseAccessCount();
        return result[0];
    }
}
