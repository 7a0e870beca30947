/*
 * A Runnable that appends fixed text to a TextView. Post it to the view's UI thread, since views
 * may only change there.
 */
package com.velreren.video.player.perftracker;

import android.widget.TextView;

class AppendTextTask
  implements Runnable
{
  final TrackerHost host;
  final TextView textView;
  final CharSequence text;

  AppendTextTask(TrackerHost host, TextView textView, CharSequence text)
  {
    this.host = host;
    this.textView = textView;
    this.text = text;
  }

  public void run()
  {
    this.textView.append(this.text);
  }
}
