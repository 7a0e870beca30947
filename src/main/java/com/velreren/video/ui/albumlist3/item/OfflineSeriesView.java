package com.velreren.video.ui.albumlist3.item;

import android.content.Context;

/**
 * An episode of an offline album: an offline item whose download state belongs to the episode.
 */
public class OfflineSeriesView extends OfflineView {

    public OfflineSeriesView(Context context) {
        super(context);
    }

    @Override
    protected boolean isParentClass() {
        return false;
    }
}
