/*
 * Hears a definition change, with the clicked item's index.
 */
package com.velreren.video.player.ui;

import android.view.View;

public interface OnUserDefinitionChangeListener {
    void onDefinitionChange(View eventSender, int clickIndex);
}
