/*
 * Specialises BaseGetResourceCommand. The group id is found by fetching the channel list and
 * taking the first pool of the channel whose id matches the params. Each label becomes a Media
 * without using the params or the index.
 */
package com.velreren.video.openplay.service.feature.data;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tv.client.data.Media;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.tv2.result.ApiResultChannelList;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ServerAnswer;
import com.velreren.video.openplay.service.ServerParamsHelper;

/** Answers with the items of the given channel's recommended pool (its first). */
public class GetChannelRecommendCommand extends BaseGetResourceCommand {

    public GetChannelRecommendCommand(Context context, int maxCount) {
        super(context, 10210, 20003, 30002, maxCount);
    }

    @Override
    public String getResourceId(Bundle params) {
        String channelId = ServerParamsHelper.parseChannelId(params);
        ServerAnswer<ApiResultChannelList> answer = new ServerAnswer<ApiResultChannelList>();
        TVApi.channelList.callSync(answer);
        // A missing channel id, a failed request, an unknown channel or a channel with no pools
        // all return null, which the base turns into RESULT_NO_COMMAND.
        if (channelId != null && answer.get() != null) {
            for (Channel channel : answer.get().data) {
                if (channelId.equals(channel.id) && !channel.pools.isEmpty()) {
                    return channel.pools.get(0).poolResId;
                }
            }
        }
        return null;
    }

    @Override
    protected Media createSdkMedia(Bundle params, ChannelLabel result, int index) {
        return OpenApiUtils.createSdkMedia(result);
    }
}
