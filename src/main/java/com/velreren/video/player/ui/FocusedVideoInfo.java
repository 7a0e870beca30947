package com.velreren.video.player.ui;

/**
 * The video an overlay's list has in focus; an overlay without a list reports none.
 */
public class FocusedVideoInfo {
}
