package com.velreren.video.player.project.ui;

/**
 * What an overlay showing an ad reads the ad's remaining time from.
 */
public interface CountDownTimeProvider {
}
