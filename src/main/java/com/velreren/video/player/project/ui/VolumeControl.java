/*
 * Sets a volume control's current and maximum volume values.
 */
package com.velreren.video.player.project.ui;

public interface VolumeControl {
    void setVolume(int volume);

    void setMaxVolume(int value);
}
