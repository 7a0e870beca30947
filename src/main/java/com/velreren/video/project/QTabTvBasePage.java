/*
 * Abstract tab page that forwards either a tag or a QTabInfo to QTabPage and adds backToTv, an
 * empty hook subclasses may override.
 */
package com.velreren.video.project;

import android.content.Context;

import com.velreren.video.ui.home.adapter.v31.QTabPage;
import com.velreren.video.widget.metro.model.QTabInfo;

public abstract class QTabTvBasePage extends QTabPage {
	public QTabTvBasePage(Context context, String tag) {
		super(context, tag);
	}

	public QTabTvBasePage(Context context, QTabInfo metroElement) {
		super(context, metroElement);
	}

	/** 回到TV */
	public void backToTv() {
	}
}
