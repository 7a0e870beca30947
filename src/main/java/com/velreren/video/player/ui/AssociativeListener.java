package com.velreren.video.player.ui;

import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.data.associative.AssociativeData.AssociativeType;

import java.util.List;

/**
 * Hears a page of associative videos shown, or one of them clicked.
 */
public interface AssociativeListener {
    void onAssociativesShown(List<VideoInfo> associatives, AssociativeType type, int itemsPerPage, int currentPage);

    void onAssociativesClicked(List<VideoInfo> associatives, AssociativeType type, int itemsPerPage, int currentPage,
            int positionInPage);
}
