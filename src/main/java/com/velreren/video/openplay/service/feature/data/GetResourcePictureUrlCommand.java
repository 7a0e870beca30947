package com.velreren.video.openplay.service.feature.data;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tv.client.data.Media;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers with the pictures of the items of the home resource group at the given position, as
 * GetRecommendationCommand answers with the items.
 */
public class GetResourcePictureUrlCommand extends GetRecommendationCommand {
    public static final String KEY_PICTURE_URL_LIST = "pictureUrlList";

    public GetResourcePictureUrlCommand(Context context) {
        super(context, 10208, Integer.MAX_VALUE);
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        Bundle result = super.onProcess(params);
        List<Media> list = result.getParcelableArrayList(KEY_MEDIA_LIST);
        if (list != null) {
            ArrayList<String> urls = new ArrayList<String>();
            for (Media media : list) {
                urls.add(media.getPicUrl());
            }
            result.remove(KEY_MEDIA_LIST);
            result.putStringArrayList(KEY_PICTURE_URL_LIST, urls);
        }
        return result;
    }
}
