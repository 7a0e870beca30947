/*
 * Voice action that, when its event is dispatched, sets the ping-back tab source and posts its
 * callback to the main thread through ActionRunnable, always reporting the event as handled.
 */
package com.velreren.video.voice;

import android.os.Handler;
import android.os.Looper;

import com.velreren.tv.voice.VoiceEvent;
import com.velreren.tv.voice.service.AbsVoiceAction;
import com.velreren.tv.voice.service.KeyWordType;
import com.velreren.video.qiyipingback2.QiyiPingBack2;
import com.velreren.video.utils.LogUtils;

final class VoiceRunnableAction extends AbsVoiceAction
{
  final Runnable callback;

  VoiceRunnableAction(VoiceEvent event, KeyWordType keyWordType, Runnable runnable)
  {
    super(event, keyWordType);
    this.callback = runnable;
  }

  protected boolean dispatchVoiceEvent(VoiceEvent event) {
    QiyiPingBack2.get().setTabSrc("其他");
    if (LogUtils.mIsDebug)
      LogUtils.d("VoiceUtils", "createAbsVoiceAction>dispatchVoiceEvent");
    // The callback runs later on the UI thread, so dispatch returns true before the callback has
    // run.
    new Handler(Looper.getMainLooper()).post(new ActionRunnable(this));
    return true;
  }
}
