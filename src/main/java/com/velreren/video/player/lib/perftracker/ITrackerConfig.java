/*
 * Declares a tracker configuration, giving its track type, log type and tag, plus three option
 * enums; ModuleType has no getter here.
 */
package com.velreren.video.player.lib.perftracker;

public abstract interface ITrackerConfig
{
  public abstract TrackType getTrackType();

  public abstract LogType getLogType();

  public abstract String getTag();

  public enum LogType
  {
    LOGCAT, 
    LOGBUFFER, 
    BOTH;
  }

  public enum ModuleType
  {
    PLAYER, 
    EPG, 
    NONE;
  }

  public enum TrackType
  {
    FLOATWINDOW_ONLY, 
    LOG_ONLY, 
    BOTH;
  }
}
