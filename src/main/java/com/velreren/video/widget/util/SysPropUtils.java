package com.velreren.video.widget.util;

import android.graphics.Color;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reads Android system properties through reflection on android.os.SystemProperties, which is not
 * part of the public SDK. All lookups fall back to a caller-supplied default.
 */
public final class SysPropUtils {
  private SysPropUtils() {
  }

  private static Class systemPropertiesClass = null;
  private static Method getIntMethod = null;

  static {
    try {
      // If this lookup or the method lookup fails, the fields stay null. From then on getInt
      // always returns the default.
      systemPropertiesClass = Class.forName("android.os.SystemProperties");
      getIntMethod = systemPropertiesClass.getDeclaredMethod("getInt",
          new Class[] { String.class, int.class });
      getIntMethod.setAccessible(true);
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
      Log.e("gridpageview/SysProUtils", "class not found!!", e);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
      Log.e("gridpageview/SysProUtils", "method not found!!", e);
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      Log.e("gridpageview/SysProUtils", "IllegalArgumentException", e);
    }
  }

  /**
   * Get the value for the given key, and return as an integer, or def if the
   * key isn't found or the system properties cannot be accessed.
   * 
   * @param key
   *          the key to lookup
   * @param def
   *          default value
   * @return An integer value already parsed, or def.
   */
  public static int getInt(String key, int def) {
    int result = def;
    if (systemPropertiesClass != null && getIntMethod != null) {
      try {
        // The default is passed on to the reflective call, so a missing key also yields def. Any
        // reflection failure leaves result at def.
        Object ret = getIntMethod.invoke(null, new Object[] { key,
            result });
        result = (Integer) ret;
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
        Log.e("gridpageview/SysProUtils", "IllegalArgumentException", e);
      } catch (IllegalAccessException e) {
        e.printStackTrace();
        Log.e("gridpageview/SysProUtils", "IllegalAccessException", e);
      } catch (InvocationTargetException e) {
        e.printStackTrace();
        Log.e("gridpageview/SysProUtils", "InvocationTargetException", e);
      }
    }
    return result;
  }

  /**
   * system property key of the debug mode flag
   */
  public static final String DEBUGMODE = "qiyi.gridpageview.dbgmode";

  /**
   * background color used in debug mode
   */
  public static final int DEBUG_BG_COLOR = Color.parseColor("#66AABBCC");

  /**
   * is in debug mode
   * 
   * @return true if the debug mode property is set to 1
   */
  public static boolean isInDebugMode() {
    int value = getInt(DEBUGMODE, 0);
    // Only the value 1 enables debug mode. Unset (0) and every other value mean off.
    return value == 1;
  }
}
