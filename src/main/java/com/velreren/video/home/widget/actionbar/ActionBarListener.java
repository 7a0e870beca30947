package com.velreren.video.home.widget.actionbar;

/** A screen that shows the top action bar and wants to hear of its changes. */
public interface ActionBarListener {
    void onActionBarChanged();
}
