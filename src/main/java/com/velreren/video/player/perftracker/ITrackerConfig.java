/*
 * Settings a tracker exposes: where log output goes, which tracking mode applies, and the module
 * name. Enums list each choice.
 */
package com.velreren.video.player.perftracker;

public abstract interface ITrackerConfig
{
  public abstract LogType getLogType();

  public abstract String getModuleName();

  public abstract TrackType getTrackType();

  public enum LogType
  {
    LOGCAT,
    LOGBUFFER,
    BOTH
  }

  public enum ModuleType
  {
    PLAYER,
    EPG,
    NONE
  }

  public enum TrackType
  {
    FLOATWINDOW_ONLY,
    LOG_ONLY,
    BOTH
  }
}
