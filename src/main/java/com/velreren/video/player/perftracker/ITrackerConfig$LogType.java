package com.velreren.video.player.perftracker;

public enum ITrackerConfig$LogType
{
  LOGCAT,
  LOGBUFFER,
  BOTH
}
