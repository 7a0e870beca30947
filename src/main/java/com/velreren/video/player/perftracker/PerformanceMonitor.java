/*
 * A process-wide singleton that shows a floating clock refreshed every 100 ms. start creates a
 * max-priority HandlerThread and queues the create-window and tick messages to MonitorHandler.
 * stop queues teardown, which hides the window and quits the thread. stop needs an earlier start,
 * because the handler is created there.
 */
package com.velreren.video.player.perftracker;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PerformanceMonitor
{
  private static PerformanceMonitor instance = null;
  WeakReference<Context> contextRef;
  private Handler handler;
  FloatWindow mFloatWindow;
  HandlerThread mTimeThread;
  TextView mTimeView;

  private PerformanceMonitor(Context context)
  {
    this.contextRef = new WeakReference<Context>(context);
  }

  /**
   * Time of day with milliseconds, for example 09:05:03.042.
   */
  static String currentTime()
  {
    return new SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH).format(new Date());
  }

  public static synchronized PerformanceMonitor getInstance(Context context)
  {
    // The context is held weakly. Once it has been collected, the next caller's context replaces
    // it; until then, later contexts are ignored.
    if (instance == null)
      instance = new PerformanceMonitor(context);
    else if (instance.contextRef.get() == null)
      instance.contextRef = new WeakReference<Context>(context);
    return instance;
  }

  public void start()
  {
    this.mTimeThread = new HandlerThread("CurrentTimeThread");
    this.mTimeThread.setPriority(Thread.MAX_PRIORITY);
    this.mTimeThread.start();
    Looper looper = this.mTimeThread.getLooper();
    this.handler = new MonitorHandler(this, looper);
    // One looper handles these messages in order, so the window and time view exist before the
    // first tick.
    this.handler.sendEmptyMessage(1);
    this.handler.sendEmptyMessage(2);
  }

  public void stop()
  {
    this.handler.sendEmptyMessage(3);
  }
}
