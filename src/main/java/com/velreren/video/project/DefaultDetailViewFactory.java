package com.velreren.video.project;

import com.velreren.video.R;
import com.velreren.video.ui.detail.config.factory.DetailViewFactory;

/**
 * The album detail page of the plain build: one row of episodes, downloads and full screen.
 */
public class DefaultDetailViewFactory implements DetailViewFactory {
    @Override
    public int getLayoutId() {
        return R.layout.album_detail_activity;
    }

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public boolean g() {
        return false;
    }

    @Override
    public boolean isFullScreenEnabled() {
        return true;
    }
}
