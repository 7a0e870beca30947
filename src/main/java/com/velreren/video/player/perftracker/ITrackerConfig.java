package com.velreren.video.player.perftracker;

public abstract interface ITrackerConfig
{
  public abstract ITrackerConfig$LogType getLogType();

  public abstract String getModuleName();

  public abstract ITrackerConfig$TrackType getTrackType();
}
