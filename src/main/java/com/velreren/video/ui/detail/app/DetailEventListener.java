package com.velreren.video.ui.detail.app;

import com.velreren.tvapi.tv2.model.Album;

/**
 * Hears the user leave the detail page for a recommended album.
 */
public interface DetailEventListener {
    void onRecommendClick(Album album);
}
