package com.velreren.video.ui.recordfavourite.contract;

import com.velreren.video.ui.album4.base.BasePresenter;

/** Gives the navigation list its pages. */
public interface NavigationPresenter extends BasePresenter {
    void onResume();
}
