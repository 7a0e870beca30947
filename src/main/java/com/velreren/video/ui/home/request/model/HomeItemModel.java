package com.velreren.video.ui.home.request.model;

import java.util.Map;

/**
 * One tile's data in the carousel and running-man tabs: its text and picture, its corner
 * badges, and what a click on it opens. It is a home tile's data (AppStoreItem) too, so the tile
 * controllers show it.
 */
public interface HomeItemModel extends AppStoreItem {
    void onClick(ClickContext context);

    @Override
    default void onClick(ClickParams params) {
        if (params instanceof ClickContext) {
            onClick((ClickContext) params);
            return;
        }
        ClickContext context = new ClickContext();
        context.setContext(params.getContext());
        context.setFrom(params.getFrom());
        context.setBlock(params.getBlock());
        context.setSource(params.getSource());
        onClick(context);
    }

    /** The first badge of the map in CornerType order, 0 for none. */
    @Override
    default int getCornerDrawable() {
        Map<CornerType, Integer> corners = getCornerDrawableMap();
        for (CornerType type : CornerType.values()) {
            if (corners != null && corners.containsKey(type)) {
                return corners.get(type);
            }
        }
        return 0;
    }

    String getId();

    String getImageUrl();

    String getTextContent();

    String getIcon();

    void pullVideo();

    Object getImpData();

    Map<CornerType, Integer> getCornerDrawableMap();
}
