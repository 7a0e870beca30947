package com.velreren.video.player.lib.perftracker;

/**
 * Each implementation supplies a track type, a log type and a log tag.
 */
public abstract interface ITrackerConfig
{
  public abstract ITrackerConfig$TrackType getTrackType();

  public abstract ITrackerConfig$LogType getLogType();

  public abstract String getTag();
}
