/*
 * Tracker settings for the player module, using the base defaults.
 */
package com.velreren.video.player.perftracker;

public class PlayerTrackerConfig extends BaseTrackerConfig
{
  @Override
  public String getModuleName()
  {
    return "Player";
  }
}
