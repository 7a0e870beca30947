package com.velreren.video.ui.detail;

import android.content.Context;

/**
 * Row of a news album's list: a dated programme, shown like the source detail rows.
 */
public class NewsDetaiListViewItem extends SourceDetailListViewItem {

    public NewsDetaiListViewItem(Context context) {
        super(context);
    }
}
