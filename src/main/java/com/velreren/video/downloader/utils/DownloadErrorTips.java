/*
 * Maps a download error code to a string resource, formats the item name into that string and
 * shows it as a toast on the main thread. showErrorTip picks a resource name for the code.
 * getResourceId resolves the name to an int id by reflection on the R class and returns 0 when
 * anything fails. showToast posts the text to the main looper, where a helper class loaded by name
 * displays it. The main-thread Handler is created on first use and kept in a static field for
 * later calls.
 */
package com.velreren.video.downloader.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.velreren.video.downloader.Constants;
import com.velreren.video.downloader.Downloader;
import com.velreren.video.utils.LogUtils;

import java.lang.reflect.Method;

/**
 * Turns download error codes into string resources of the com.velreren.video package and shows them as
 * toasts on the main thread.
 */
public class DownloadErrorTips
{
  /**
   * Nested class of R that getResourceId searches; every lookup in this file passes it.
   */
  private static String resourceType = "string";
  private static Handler mainHandler = null;
  /**
   * The helper is loaded by name only when a posted toast runs, so if the class is absent the
   * failure is just logged inside the Runnable.
   */
  private static String toastHelperClass = "com.velreren.video.ui.ToastHelper";

  public static void showErrorTip(Context context, String name, Constants.ErrorCode code)
  {
    try
    {
      LogUtils.d("Downloader", "error occurs when dowloading " + name + ".error code is " + code);
      int resId = 0;
      String pkgName = "com.velreren.video";
      // A code without a case, or any failed lookup, leaves resId at 0, so no toast is shown;
      // three codes share one message.
      switch (code)
      {
      case OUT_OF_STORAGE:
        resId = getResourceId(pkgName, resourceType, "offline_out_of_storage");
        break;
      case CINEMA_OUT_OF_STORAGE:
        resId = getResourceId(pkgName, resourceType, "haier_cinema_out_of_storage");
        break;
      case AUTH_FAIL_START:
        resId = getResourceId(pkgName, resourceType, "offline_downlaod_fail");
        break;
      case DOWNLOAD_DONE:
        resId = getResourceId(pkgName, resourceType, "offline_download_done");
        break;
      case DEVICE_NOT_EXIST_ADD:
        resId = getResourceId(pkgName, resourceType, "offline_device_not_exist");
        break;
      case DEVICE_NOT_EXIST_START:
        resId = getResourceId(pkgName, resourceType, "offline_path_not_exist");
        break;
      case ALBUM_DOWN_ADD:
      case AUTH_FAIL_ADD:
      case ALBUM_DOWN_START:
        resId = getResourceId(pkgName, resourceType, "offline_album_down_or_auth_fail");
        break;
      case NET_DISCONNECT:
        resId = getResourceId(pkgName, resourceType, "offline_disconnect_net");
        break;
      case UNKOWN:
        resId = getResourceId(pkgName, resourceType, "offline_add_error_unkown");
      }

      if (resId != 0) {
        // name is passed as the only format argument; a resource string without placeholders is
        // shown unchanged.
        String tips = String.format(context.getResources().getString(resId), name);
        LogUtils.d("Downloader", "tip is " + tips);
        showToast(context, tips, Toast.LENGTH_SHORT);
      }
    }
    catch (Exception e) {
      // Any failure here is logged and never reaches the caller.
      LogUtils.e("Downloader", e.toString());
    }
  }

  // Looks up a resource id by reflection on the package's R class.
  public static int getResourceId(String packageName, String classType, String filedName)
  {
    Class classes = null;
    int resourceID = 0;
    try
    {
      // With getProguardMode false, R's member classes are scanned and matched on the part after
      // '$', e.g. com.velreren.video.R$string gives "string"; otherwise R$<classType> is loaded
      // directly by name.
      if (!Downloader.getProguardMode()) {
        Class install = Class.forName(packageName + ".R");
        Class[] as = install.getClasses();

        for (int i = 0; i < as.length; i++) {
          String name = as[i].getName().split("\\$")[1];
          if (name.equals(classType)) {
            classes = as[i];
            break;
          }
        }
      }
      else {
        classes = Class.forName(packageName + ".R$" + classType);
      }
      // If no nested class matched, classes stays null and the id stays 0. The field is static, so
      // the object handed to getInt is ignored.
      if (classes != null)
        resourceID = classes.getField(filedName).getInt(classes);
    }
    catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
    catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
    catch (SecurityException e) {
      e.printStackTrace();
    }
    catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    catch (NoSuchFieldException e) {
      e.printStackTrace();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // 0 tells callers the lookup failed; every exception above is printed and swallowed.
    return resourceID;
  }

  private static void showToast(final Context context, final String message, final int duration)
  {
    try
    {
      // The Handler is bound to the main looper, so the toast runs on the UI thread whatever
      // thread reported the error.
      if (mainHandler == null) {
        mainHandler = new Handler(Looper.getMainLooper());
      }
      mainHandler.post(new Runnable()
      {
        public void run()
        {
          try
          {
            Class helper = Class.forName(DownloadErrorTips.toastHelperClass);
            // The helper must expose a static showToast(Context, String, int); that is why invoke
            // gets null as its target.
            Method showToast = helper.getMethod("showToast", Context.class, String.class, Integer.TYPE);
            showToast.invoke(null, context, message, duration);
          }
          catch (Exception e) {
            LogUtils.e("Downloader", "showToast---" + e.toString());
          }
        }
      });
    } catch (Exception e) {
      LogUtils.d("Downloader", e.toString());
    }
  }
}
