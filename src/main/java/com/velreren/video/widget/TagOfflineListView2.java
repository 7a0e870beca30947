package com.velreren.video.widget;

import android.content.Context;

import com.velreren.video.R;

/**
 * Delete menu of the offline and play-history lists: delete the focused item (0), clear all (1).
 */
public class TagOfflineListView2 extends MenuPanel4Delete {

    public TagOfflineListView2(Context context) {
        super(context);
        addItem(0, R.string.lists_menu_delete);
        addItem(1, R.string.lists_menu_clear_all);
    }
}
