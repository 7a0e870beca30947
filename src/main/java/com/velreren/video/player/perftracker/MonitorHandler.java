/*
 * Runs on the monitor's background looper and drives a floating clock by message code. Code 1
 * builds and shows the window, 2 refreshes the time and reschedules itself, and 3 tears everything
 * down. It writes the monitor's fields directly, so message 1 must arrive before the first 2.
 */
package com.velreren.video.player.perftracker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.utils.LogUtils;

class MonitorHandler extends Handler
{
  final PerformanceMonitor monitor;

  MonitorHandler(PerformanceMonitor monitor, Looper looper)
  {
    super(looper);
    this.monitor = monitor;
  }

  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    default:
      return;
    case 1:
      this.monitor.mFloatWindow = new FloatWindow(this.monitor.contextRef.get(), LayoutInflater.from(this.monitor.contextRef.get()).inflate(R.layout.player_perf_monitor, null));
      this.monitor.mTimeView = ((TextView)this.monitor.mFloatWindow.getView().findViewById(2131493321));
      this.monitor.mFloatWindow.show();
      return;
    case 2:
      this.monitor.mTimeView.setText(PerformanceMonitor.currentTime());
      // Removing pending ticks before queuing the next keeps at most one refresh waiting, about
      // ten per second.
      removeMessages(2);
      sendEmptyMessageDelayed(2, 100L);
      return;
    // This case has no body and falls through to the teardown below, while default returns early.
    case 3:
    }
    // The queue is cleared first so the 100 ms loop cannot reschedule itself.
    removeCallbacksAndMessages(null);
    if (this.monitor.mFloatWindow != null)
      this.monitor.mFloatWindow.hide();
    if (this.monitor.mTimeThread.quit())
      LogUtils.d("Player/Lib/Data/LeftPerformanceMonitor", "uiThread quit.");
  }
}
