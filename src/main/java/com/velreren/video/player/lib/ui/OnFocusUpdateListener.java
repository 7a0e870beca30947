package com.velreren.video.player.lib.ui;

import android.view.View;

/**
 * Told which view of a panel should now take focus.
 */
public interface OnFocusUpdateListener {
    void onFocusUpdate(View view, boolean focusChanged);
}
