/*
 * A control that turns 3D layout on or off.
 */
package com.velreren.video.player.project.ui;

public interface ThreeDimensionalControl {
    void setThreeDimensional(boolean enable);
}
