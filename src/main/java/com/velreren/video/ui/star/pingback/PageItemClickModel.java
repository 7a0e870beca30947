package com.velreren.video.ui.star.pingback;

import com.velreren.video.ui.album4.data.item.ItemData;

/** What the click pingback of an album on the star page carries. */
public class PageItemClickModel {
    public ItemData data;
    public String pageId = "";
    public String pageName;
    public String albumId;
    public String blockIndex;
    public String rowIndex;
    public String positionIndex;
    public String sortIndex = "";
    public String total;
    public String visibleCount;
}
