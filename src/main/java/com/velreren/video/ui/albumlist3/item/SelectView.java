/*
 * Stacks two focusable text entries vertically, search above filter, in the order the constructor
 * creates them. The getters hand the entries to callers so they can attach listeners.
 */
package com.velreren.video.ui.albumlist3.item;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "search" and "filter" entries at the top of an album list's label panel.
 */
public class SelectView extends LinearLayout {
    private final TextView mSearchItem;
    private final TextView mSelectItem;

    public SelectView(Context context, String searchText, String selectText) {
        super(context);
        setOrientation(VERTICAL);
        mSearchItem = newItem(context, searchText);
        mSelectItem = newItem(context, selectText);
    }

    private TextView newItem(Context context, String text) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setFocusable(true);
        // Padding is in raw pixels (20 left and right, 12 top and bottom) and is not scaled for
        // screen density.
        item.setPadding(20, 12, 20, 12);
        addView(item);
        return item;
    }

    public TextView getSearchItem() {
        return mSearchItem;
    }

    /** The filter entry. */
    public TextView getSelectItem() {
        return mSelectItem;
    }
}
