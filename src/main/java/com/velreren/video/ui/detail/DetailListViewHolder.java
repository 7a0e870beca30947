package com.velreren.video.ui.detail;

/** The tag of a detail list row: the row itself. */
public class DetailListViewHolder {
    public AbsDetailListViewItem listItemLayout;
}
