package com.velreren.video.player.perftracker;

public enum ITrackerConfig$TrackType
{
  FLOATWINDOW_ONLY,
  LOG_ONLY,
  BOTH
}
