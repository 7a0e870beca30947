/*
 * Marker interface with no methods of its own.
 */
package com.velreren.video.player.ui;

public interface FullScreenHintListener {
}
