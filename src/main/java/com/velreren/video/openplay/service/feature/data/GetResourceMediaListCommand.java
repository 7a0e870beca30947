/*
 * Simplest BaseGetResourceCommand: the group id comes straight from the resourceId parameter, and
 * each label becomes a Media without using the params or the index.
 */
package com.velreren.video.openplay.service.feature.data;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tv.client.data.Media;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.openplay.service.OpenApiUtils;

/** Answers with the items of the resource group an outside app names by its id. */
public class GetResourceMediaListCommand extends BaseGetResourceCommand {

    public GetResourceMediaListCommand(Context context, int maxCount) {
        super(context, 10213, 20003, 30002, maxCount);
    }

    @Override
    public String getResourceId(Bundle params) {
        // An absent key gives null, so the base answers RESULT_NO_COMMAND without a request.
        return params.getString("resourceId");
    }

    @Override
    protected Media createSdkMedia(Bundle params, ChannelLabel result, int index) {
        return OpenApiUtils.createSdkMedia(result);
    }
}
