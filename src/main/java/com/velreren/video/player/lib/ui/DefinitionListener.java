/*
 * Listener told which bit stream a definition view switched to.
 */
package com.velreren.video.player.lib.ui;

import android.view.View;

import com.velreren.video.player.lib.data.QiyiBitStream;

public interface DefinitionListener {
    void onDefinitionChanged(View view, QiyiBitStream stream);
}
