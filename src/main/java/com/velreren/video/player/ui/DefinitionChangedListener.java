package com.velreren.video.player.ui;

/**
 * Hears the user choose a definition.
 */
public interface DefinitionChangedListener {
    void onDefinitionSelected(int definition);
}
