package com.velreren.video.ui.imail;

import android.view.ViewGroup;

/** The pager screen as its pages see it. */
public interface IMailLayerView {
	ViewGroup getEmptyView();
}
