/*
 * Static helpers for voice handling: blank checks, int parsing with a fallback, a debug
 * description of a channel label, debug list dumps, and factories that wrap a Runnable in a
 * VoiceRunnableAction, with a keyword event by default.
 */
package com.velreren.video.voice;

import com.velreren.tv.voice.VoiceEvent;
import com.velreren.tv.voice.VoiceEventFactory;
import com.velreren.tv.voice.service.AbsVoiceAction;
import com.velreren.tv.voice.service.KeyWordType;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.utils.LogUtils;

public class VoiceUtils
{
  public static boolean isBlank(String str)
  {
    // Whitespace-only strings count as blank, e.g. "  " is blank.
    return (str == null) || (str.trim().equals(""));
  }

  /**
   * "42" gives 42, while "4x" or null make parseInt throw, so they give defVal and log a warning.
   */
  public static int parseIntOrDefault(String str, int defVal) {
    int val = 0;
    try {
      val = Integer.parseInt(str);
    } catch (NumberFormatException e) {
      LogUtils.w("VoiceUtils", "parse(" + str + ") error!", e);
      val = defVal;
    }
    if (LogUtils.mIsDebug)
      LogUtils.d("VoiceUtils", "parse(" + str + ", " + defVal + ") return " + val);
    return val;
  }

  public static String describeChannelLabel(ChannelLabel label)
  {
    if (label == null) {
      return "NULL@AlbumPhoto";
    }
    // The label's hash code is included to tell instances apart in logs.
    return "AlbumPhoto@[" + label.hashCode() + "](id=" + label.albumQipuId + ", albumPhotoName=" + label.name;
  }

  @Deprecated
  public static String getEventKeyword(VoiceEvent event) {
    return event == null ? null : event.getKeyword();
  }

  /**
   * The runnable runs on the main thread each time the event is dispatched, not when the action is
   * created.
   */
  public static AbsVoiceAction createVoiceAction(String key, Runnable runnable, KeyWordType keyWordType)
  {
    return createVoiceActionOfType(VoiceEventFactory.TYPE_KEYWORDS, key, runnable, keyWordType);
  }

  public static AbsVoiceAction createVoiceActionOfType(int voiceEventType, String key, Runnable runnable, KeyWordType keyWordType)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("VoiceUtils", "VoiceUtils>createAbsVoiceAction= voiceEventType = " + voiceEventType + " ; keyword = " + key + " ; type = " + keyWordType);
    return new VoiceRunnableAction(VoiceEventFactory.createVoiceEvent(voiceEventType, key), keyWordType, runnable);
  }

  /**
   * Logs only when debug logging is on, using the list's toString.
   */
  public static void dumpList(String title, java.util.List<String> list)
  {
    if (LogUtils.mIsDebug)
      LogUtils.d("VoiceUtils", title + ": " + list);
  }
}
