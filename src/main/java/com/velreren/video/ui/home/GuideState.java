/*
 * Position of the guide pager: first page, last page, or between them.
 */
package com.velreren.video.ui.home;

enum GuideState
{
  LEFT_EDGE,
  RIGHT_EDGE,
  MIDDLE;
}
