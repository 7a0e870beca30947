package com.velreren.video.ui.albumlist3.item;

import android.content.Context;

/**
 * A play-history item: a portrait item whose corner mark shows that the album has new episodes.
 */
public class PlayHistoryItemView extends PortraitView {

    public PlayHistoryItemView(Context context) {
        super(context);
    }
}
