package com.velreren.video.widget;

import android.content.Context;

import com.velreren.video.R;

/**
 * Menu of the favourites list: clear all favourites (0).
 */
public class TagFavorListView extends MenuPanel4Delete {

    public TagFavorListView(Context context) {
        super(context);
        addItem(0, R.string.lists_menu_clear_all);
    }
}
