package com.velreren.video.ui.home.request.model;

/**
 * One home tile's data: its text and image, and what a click on it opens.
 */
public interface AppStoreItem {
    void onClick(ClickParams params);

    int getCornerDrawable();

    String getId();

    String getImageUrl();

    String getTextContent();

    Object getImpData();

    void pullVideo();

    String getIcon();
}
