/*
 * Shows a tip as plain text or as an ITip, and hides it.
 */
package com.velreren.sdk.player;

/** @exclude */
public interface ITipOverlay {
    void showTip(CharSequence content);

    void showTip(ITip tip);

    void hideTip();
}
