package com.velreren.video.player.lib.perftracker;

/**
 * ITrackerConfig has no getter returning this type.
 */
public enum ITrackerConfig$ModuleType
{
  PLAYER, 
  EPG, 
  NONE;
}
