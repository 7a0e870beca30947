package com.velreren.video.player.ui;

import android.view.View;

/**
 * Hears the bottom panel shown and its selection change.
 */
public interface BottomPanelListener {
    void onBottomPanelShown();

    void onSelectionChanged(View view, boolean selected);
}
