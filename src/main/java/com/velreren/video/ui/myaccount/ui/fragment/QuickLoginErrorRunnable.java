/*
 * Resets the quick-login layout after a failed token request. It hides the QR image, refresh and
 * tip panels, shows the phone-login panel, and makes scanPanel clickable again. It reaches the
 * fragment through the callback that created it and must run on the UI thread.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import android.view.View;

class QuickLoginErrorRunnable
  implements Runnable
{
  QuickLoginErrorRunnable(QuickLoginCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public void run()
  {
    this.callback.fragment.qrImage.setVisibility(View.INVISIBLE);
    this.callback.fragment.refreshPanel.setVisibility(View.INVISIBLE);
    this.callback.fragment.tipPanel.setVisibility(View.INVISIBLE);
    this.callback.fragment.phoneLoginPanel.setVisibility(View.VISIBLE);
    this.callback.fragment.scanPanel.setClickable(true);
  }

  final QuickLoginCallback callback;
}
