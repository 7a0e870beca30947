package com.velreren.video.player.lib.perftracker;

/**
 * Returned by ITrackerConfig.getTrackType(); BOTH is its own constant, not a flag combination.
 */
public enum ITrackerConfig$TrackType
{
  FLOATWINDOW_ONLY, 
  LOG_ONLY, 
  BOTH;
}
