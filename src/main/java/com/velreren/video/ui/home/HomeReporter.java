package com.velreren.video.ui.home;

import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.home.request.model.HomeItemModel;

/** Click statistics of the home tiles: the item, the page, the tile's seat and its block. */
public class HomeReporter {

    public static void reportClick(HomeItemModel model, String page, String seat, String block) {
        QiyiPingBack.get().pageClick(model.getId(), page, "i", seat, block, "");
    }
}
