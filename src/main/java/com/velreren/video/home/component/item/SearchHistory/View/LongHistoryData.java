/*
 * Holds a card's title, description and progress value, which LongHistoryView reads as a
 * percentage.
 */
package com.velreren.video.home.component.item.SearchHistory.View;

public class LongHistoryData {
    public String desc;
    public int percent;
    public String title;
}
