package com.velreren.video.ui.recordfavourite;

import com.velreren.video.home.widget.actionbar.ActionBarListener;

/** Reloads the page shown when the top bar changes (a sign-in or out). */
class ActionBarListenerImpl implements ActionBarListener {
    final RecordFavouriteActivity activity;

    ActionBarListenerImpl(RecordFavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionBarChanged() {
        activity.presenter.refresh();
    }
}
