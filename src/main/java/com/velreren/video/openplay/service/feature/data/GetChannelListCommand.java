/*
 * Fetches the full channel list synchronously. It then copies every channel or, when ids were
 * given to the constructor, picks the matching channels in the order of those ids. Each becomes a
 * small Bundle of id, name and picUrl, and the list goes under KEY_CHANNEL_LIST.
 */
package com.velreren.video.openplay.service.feature.data;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.tv2.result.ApiResultChannelList;
import com.velreren.video.openplay.service.ResultBundles;
import com.velreren.video.openplay.service.ServerAnswer;
import com.velreren.video.openplay.service.ServerCommand;

import java.util.ArrayList;

/**
 * Answers with the channels (id, name, picture), all of them or those of the given ids in their
 * order.
 */
public class GetChannelListCommand extends ServerCommand<ArrayList<Bundle>> {
    public static final String KEY_CHANNEL_LIST = "channelList";

    /**
     * null means all channels; the ids are fixed at construction and are not taken from the
     * request params.
     */
    private final int[] mChannelIds;

    public GetChannelListCommand(Context context) {
        this(context, null);
    }

    public GetChannelListCommand(Context context, int[] channelIds) {
        super(context, 10201, 20003, 30001);
        // The array is stored, not copied, so later changes by the caller show here.
        mChannelIds = channelIds;
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        ServerAnswer<ApiResultChannelList> answer = new ServerAnswer<ApiResultChannelList>();
        TVApi.channelList.callSync(answer);
        increaseAccessCount();
        // A null answer means the request failed.
        if (answer.get() == null) {
            return ResultBundles.createResult(ResultBundles.RESULT_NO_NETWORK);
        }
        ArrayList<Bundle> list = new ArrayList<Bundle>();
        if (mChannelIds == null) {
            // Keeps the server's order.
            for (Channel channel : answer.get().data) {
                list.add(toBundle(channel));
            }
        } else {
            // Ids are compared as decimal strings, so 7 matches channel id "7" but not "07". An id
            // with no match is skipped, a repeated id adds its channel twice, and several channels
            // sharing an id are all added.
            for (int id : mChannelIds) {
                for (Channel channel : answer.get().data) {
                    if (String.valueOf(id).equals(channel.id)) {
                        list.add(toBundle(channel));
                    }
                }
            }
        }
        Bundle result = ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);
        result.putParcelableArrayList(KEY_CHANNEL_LIST, list);
        return result;
    }

    /**
     * Only these three fields are sent; other channel data, such as pools, is dropped.
     */
    private static Bundle toBundle(Channel channel) {
        Bundle bundle = new Bundle();
        bundle.putString("id", channel.id);
        bundle.putString("name", channel.name);
        bundle.putString("picUrl", channel.picUrl);
        return bundle;
    }
}
