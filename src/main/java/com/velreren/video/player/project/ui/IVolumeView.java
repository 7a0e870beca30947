package com.velreren.video.player.project.ui;

/**
 * A player overlay that can show the volume.
 */
public interface IVolumeView {
}
