/*
 * Enumerates two key event kinds, SCROLL and FLING, with no other data.
 */
package com.velreren.video.player.lib.event;

public enum DlnaKeyEvent
{
  SCROLL, 
  FLING;
}
