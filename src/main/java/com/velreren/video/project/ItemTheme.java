/*
 * Each getter returns a constant: one text size, four text colours for normal, focused, selected
 * and disabled items, a drawable resource id, item width, height and spacing, and no divider. A
 * different look needs a subclass that overrides them.
 */
package com.velreren.video.project;

import com.velreren.video.R;

/**
 * The look of the items of a choice list (the download view's definitions and storages).
 */
public class ItemTheme {
    public int getTextSize() {
        return 24;
    }

    /**
     * The colours are returned as plain int colour values, not resource ids; only
     * getItemBackground returns a resource id.
     */
    public int getNormalTextColor() {
        return 0xB2FFFFFF;
    }

    public int getFocusedTextColor() {
        return 0xFFFFFFFF;
    }

    public int getSelectedTextColor() {
        return 0xFF8AC911;
    }

    public int getDisabledTextColor() {
        return 0xFF5B5B5B;
    }

    public int getItemBackground() {
        return R.drawable.menupanel_item_bg;
    }

    public int getItemWidth() {
        return 180;
    }

    public int getItemHeight() {
        return 60;
    }

    public int getContentSpacing() {
        return 10;
    }

    public boolean isShowDivider() {
        return false;
    }
}
