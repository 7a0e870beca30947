package com.velreren.video.player.project.ui;

/**
 * A view that lays itself out for 3D (side by side) playback when asked.
 */
public interface ThreeDimensional {
    void setThreeDimensional(boolean isThreeDimensional);
}
