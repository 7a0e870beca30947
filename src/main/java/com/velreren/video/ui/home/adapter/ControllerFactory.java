package com.velreren.video.ui.home.adapter;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.ui.home.controller.BaseViewController;
import com.velreren.video.ui.home.controller.QChannelController;
import com.velreren.video.ui.home.controller.QPropController;
import com.velreren.video.ui.home.controller.QRecommenResController;
import com.velreren.video.widget.metro.model.QTileModel;

/**
 * Makes the controller of a tile by the type its layout json gives it; null for a tile the page
 * fills itself.
 */
public class ControllerFactory {
    public static final String TYPE_CHANNEL = "channel";
    public static final String TYPE_PROP = "prop";
    public static final String TYPE_RESOURCE = "resource";

    public static BaseViewController createController(Context context, QTileModel model) {
        String type = model.getType();
        if (TYPE_CHANNEL.equals(type)) {
            return new QChannelController(context, false);
        } else if (TYPE_PROP.equals(type)) {
            return new QPropController(context, "home/item/channel_prop.json");
        } else if (TYPE_RESOURCE.equals(type)) {
            return new QRecommenResController(context,
                    (int) context.getResources().getDimension(R.dimen.channel_recommend_poster_width));
        }
        return null;
    }
}
