package com.velreren.video.ui.home.request.model;

import java.util.Map;

/**
 * One tile's data in the carousel and running-man tabs: its text and picture, its corner
 * badges, and what a click on it opens.
 */
public interface HomeItemModel {
    void onClick(ClickContext context);

    String getId();

    String getImageUrl();

    String getTextContent();

    String getIcon();

    void pullVideo();

    Object getImpData();

    Map<CornerType, Integer> getCornerDrawableMap();
}
