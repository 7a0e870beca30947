package com.velreren.video.ui.home.request.model;

import com.velreren.video.ui.detail.data.TabDataItem;

/** A daily news tab as a home item; the daily news tile opens all of them together. */
public class DailyTabModel extends TabDataIModel implements AppStoreItem {
    private static final long serialVersionUID = 1L;

    public DailyTabModel(TabDataItem item) {
        super(item);
    }

    public void setDailyIcon(String url) {
        setmIconUrl(url);
    }

    @Override
    public void onClick(ClickParams params) {
    }

    @Override
    public int getCornerDrawable() {
        return 0;
    }
}
