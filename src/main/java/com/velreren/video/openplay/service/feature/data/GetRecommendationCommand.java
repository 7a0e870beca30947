/*
 * Handles a recommendation request by picking one of the home channel ids from DeviceCheckProvider
 * by the caller's position. getResourceId chooses which home channel to read. createSdkMedia turns
 * each ChannelLabel result into an SDK Media object.
 */
package com.velreren.video.openplay.service.feature.data;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tv.client.data.Media;
import com.velreren.tvapi.tv2.model.ResId;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.openplay.service.ServerParamsHelper;
import com.velreren.video.ui.home.model.DeviceCheckProvider;

import java.util.List;

public class GetRecommendationCommand extends BaseGetResourceCommand {

    /**
     * Public entry point with the fixed command id 10203; subclasses pass their own id through the
     * protected constructor.
     */
    public GetRecommendationCommand(Context context, int maxCount) {
        this(context, 10203, maxCount);
    }

    protected GetRecommendationCommand(Context context, int commandId, int maxCount) {
        super(context, commandId, 20003, 30002, maxCount);
    }

    @Override
    public String getResourceId(Bundle params) {
        String resId = null;
        List<ResId> homeChannelIds = DeviceCheckProvider.getInstance().getHomeResId();
        if (homeChannelIds != null) {
            int position = ServerParamsHelper.parsePosition(params);
            // A null id list or an out-of-range position yields a null resource id; for example,
            // position 3 with three ids, or -1.
            if (position >= 0 && position < homeChannelIds.size()) {
                ResId homeChannelId = homeChannelIds.get(position);
                resId = homeChannelId.id;
            }
        }
        return resId;
    }

    @Override
    protected Media createSdkMedia(Bundle params, ChannelLabel result, int index) {
        // The request params and index are ignored, so each result is converted on its own.
        return OpenApiUtils.createSdkMedia(result);
    }
}
