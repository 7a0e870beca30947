/*
 * Picks a stream definition flag from an M3u8Info, starting from a requested flag, and returns it
 * as text. It logs each vid entry, asks the info for its highest flag with definiteBegin as the
 * argument, and falls back to the lowest flag when that returns -1.
 */
package com.velreren.video.downloader.utils;

import com.velreren.tvapi.vrs.model.M3u8Info;
import com.velreren.tvapi.vrs.model.Vid;
import com.velreren.video.utils.LogUtils;

public class StreamMatcher
{
  public static String matchStream(M3u8Info tvinfo, String definiteBegin)
  {
    if (tvinfo != null && tvinfo.vidl != null) {
      for (Vid vid : tvinfo.vidl) {
        LogUtils.d("Downloader", "autoMatchStream(), " + describeVid(vid)); }
    }
    String definite = null;
    if (tvinfo != null)
    {
      // definiteBegin must parse as an int, or NumberFormatException reaches the caller; e.g.
      // highest -1 and lowest 2 give "2".
      int highest = tvinfo.getHighestVidFlag(Integer.valueOf(definiteBegin).intValue());
      definite = (highest != -1 ? highest : tvinfo.getLowestVidFlag(Integer.valueOf(definiteBegin).intValue())) + "";
    }
    else {
      // Without info, the requested flag is returned unchanged.
      definite = definiteBegin;
    }
    return definite != null ? definite : definiteBegin;
  }

  private static String describeVid(Vid vid) {
    return vid != null ? "vd=" + vid.vd + ",vid=" + vid.vid : "null";
  }
}
