/*
 * Hears the menu panel turn visible or hidden.
 */
package com.velreren.video.player.ui;

public interface OnMenuPanelVisibilityChangeListener {
    void onVisibilityChange(boolean visible);
}
