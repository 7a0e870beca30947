/*
 * Tracker settings named "NONE" that use the base defaults. The host is only stored.
 */
package com.velreren.video.player.perftracker;

class NoneTrackerConfig extends BaseTrackerConfig
{
  final TrackerHost host;

  NoneTrackerConfig(TrackerHost host)
  {
    this.host = host;
  }

  @Override
  public String getModuleName()
  {
    return "NONE";
  }
}
