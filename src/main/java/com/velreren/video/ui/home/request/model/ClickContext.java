package com.velreren.video.ui.home.request.model;

/**
 * What a click hands to a HomeItemModel: the click's screen and statistics names, plus the tab
 * it came from and any extra statistics text.
 */
public class ClickContext extends ClickParams {
    private String tabSrc;
    private String extraInfo;

    public String getTabSrc() {
        return tabSrc;
    }

    public void setTabSrc(String tabSrc) {
        this.tabSrc = tabSrc;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
