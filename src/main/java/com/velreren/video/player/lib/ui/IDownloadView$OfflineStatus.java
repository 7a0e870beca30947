package com.velreren.video.player.lib.ui;

/**
 * Ordinals follow declaration order, so inserting a constant shifts every later one.
 */
public enum IDownloadView$OfflineStatus
{
  UNKNOWN, 
  NOTSUPPORTED, 
  NOTSUPPORTED_CHANNEL, 
  NOTSTARTED, 
  WAITING, 
  ONGOING, 
  PAUSED, 
  COMPLETED, 
  ERROR, 
  OFFLINE_PLAYBACK, 
  NOSTORAGE, 
  ERROR_NOSTORAGE, 
  SHOW_SETTINGS, 
  TASK_ADDED;
}
