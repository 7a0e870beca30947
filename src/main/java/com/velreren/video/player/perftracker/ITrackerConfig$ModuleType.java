package com.velreren.video.player.perftracker;

public enum ITrackerConfig$ModuleType
{
  PLAYER,
  EPG,
  NONE
}
