package com.velreren.video.player.lib.player;

public enum IHybridPlayer$AdState
{
  START, 
  STOP, 
  ERROR;
}
