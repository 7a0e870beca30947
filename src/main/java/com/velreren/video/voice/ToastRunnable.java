/*
 * Runnable that shows a fixed Chinese hint toast for 2000 ms, saying the matching system setting
 * is not installed.
 */
package com.velreren.video.voice;

import android.content.Context;

import com.velreren.video.ui.HintToast;

final class ToastRunnable
  implements Runnable
{
  final Context context;

  ToastRunnable(Context context)
  {
    this.context = context;
  }

  public void run()
  {
    HintToast.makeText(context, "系统没有安装相应设置，请检查！", 2000).show();
  }
}
