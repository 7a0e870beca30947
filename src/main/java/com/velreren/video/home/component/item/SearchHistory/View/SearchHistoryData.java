/*
 * Holds the icon and text that a search-history row displays.
 */
package com.velreren.video.home.component.item.SearchHistory.View;

import android.graphics.drawable.Drawable;

public class SearchHistoryData {
    public Drawable icon;
    public String text;
}
