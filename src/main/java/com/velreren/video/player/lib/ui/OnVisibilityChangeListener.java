/*
 * Listener told whether a view became visible or hidden.
 */
package com.velreren.video.player.lib.ui;

import android.view.View;

public interface OnVisibilityChangeListener {
    void onChanged(View view, boolean visible);
}
