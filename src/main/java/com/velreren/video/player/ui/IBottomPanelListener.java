/*
 * Callback contract for a bottom panel: one call when the panel appears, one when a page of
 * associative videos is shown, and one when an item is clicked.
 */
package com.velreren.video.player.ui;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.associative.AssociativeData;

import java.util.List;

public interface IBottomPanelListener {
    void onBottomPanelShown();

    void onAssociativesShown(List<IVideo> videos, AssociativeData.AssociativeType type, int curPageIndex, int pageSize);

    void onAssociativesClicked(List<IVideo> videos, AssociativeData.AssociativeType type, int clickIndex, int pageSize, int pageIndex);
}
