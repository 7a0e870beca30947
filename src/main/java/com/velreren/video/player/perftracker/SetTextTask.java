/*
 * A Runnable that replaces a TextView's text. Like appending, it must run on the view's UI thread.
 */
package com.velreren.video.player.perftracker;

import android.widget.TextView;

class SetTextTask
  implements Runnable
{
  final TrackerHost host;
  final TextView textView;
  final String text;

  SetTextTask(TrackerHost host, TextView textView, String text)
  {
    this.host = host;
    this.textView = textView;
    this.text = text;
  }

  public void run()
  {
    this.textView.setText(this.text);
  }
}
