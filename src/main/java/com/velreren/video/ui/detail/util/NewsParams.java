package com.velreren.video.ui.detail.util;

import com.velreren.video.ui.detail.data.TabDataItem;

import java.io.Serializable;
import java.util.List;

/** What the news detail shows: the daily news tabs and the one to open at. */
public class NewsParams implements Serializable {
	private static final long serialVersionUID = 1L;

	private final List<TabDataItem> tabs;
	private final int index;

	public NewsParams(List<TabDataItem> tabs, int index) {
		this.tabs = tabs;
		this.index = index;
	}

	public List<TabDataItem> getTabs() {
		return tabs;
	}

	public int getIndex() {
		return index;
	}
}
