/*
 * Called when a menu panel becomes visible or hidden.
 */
package com.velreren.sdk.player;

public interface OnMenuPanelVisibilityChangeListener {

    public void onVisibilityChange(boolean isVisible);
}
