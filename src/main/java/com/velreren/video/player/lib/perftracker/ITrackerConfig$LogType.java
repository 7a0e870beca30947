package com.velreren.video.player.lib.perftracker;

/**
 * BOTH is a separate constant, not a combination of flags.
 */
public enum ITrackerConfig$LogType
{
  LOGCAT, 
  LOGBUFFER, 
  BOTH;
}
