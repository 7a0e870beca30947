/*
 * Callbacks from the player's bottom panel: related movies shown or clicked (with type, position
 * type, list size and chosen index), the panel appearing, and episode selection.
 */
package com.velreren.sdk.player.ui;

import com.velreren.sdk.player.AssociativeData;
import com.velreren.sdk.player.IMovie;

import java.util.List;

public interface IBottomPanelListener {


    public void onAssociativesShown(List<IMovie> imovies, AssociativeData.AssociativeType type,
            int positionType, int dataListSize);

    public void onAssociativesClicked(List<IMovie> imovies, AssociativeData.AssociativeType type,
                                      int positionType, int dataListSize,
                                      int chosenIndex);

    public void onBottomPanelShown();

    public void onEpisodeClick(int episodeIndex);
}
