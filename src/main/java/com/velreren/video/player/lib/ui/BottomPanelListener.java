package com.velreren.video.player.lib.ui;

import com.velreren.tv.client.plugin.player.AssociativeData;
import com.velreren.tv.client.plugin.player.IMovie;

import java.util.List;

/**
 * Hears the menu panel's bottom part: shown, and the associative videos shown or clicked.
 */
public interface BottomPanelListener {
    void onBottomPanelShown();

    void onAssociativesShown(List<IMovie> videos, AssociativeData.AssociativeType type, int associativeCurrentNumber,
            int currentEpisodeIndex);

    void onAssociativesClicked(List<IMovie> videos, AssociativeData.AssociativeType type, int associativeCurrentNumber,
            int currentEpisodeIndex, int focusedVideoIndex);

    void onAssociativeClicked(int index);
}
