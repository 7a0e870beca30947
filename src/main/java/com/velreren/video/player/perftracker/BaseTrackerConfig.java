/*
 * Default tracker settings: log to both outputs and track in both modes. Subclasses supply only
 * the module name.
 */
package com.velreren.video.player.perftracker;

public abstract class BaseTrackerConfig
  implements ITrackerConfig
{
  @Override
  public ITrackerConfig.LogType getLogType()
  {
    return ITrackerConfig.LogType.BOTH;
  }

  @Override
  public ITrackerConfig.TrackType getTrackType()
  {
    return ITrackerConfig.TrackType.BOTH;
  }
}
