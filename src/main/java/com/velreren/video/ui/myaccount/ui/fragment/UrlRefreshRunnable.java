/*
 * Passes the stored url to onUserInfoUpdated and then calls queryGiftVip, so the gift query runs
 * after the user info has been updated.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

class UrlRefreshRunnable
  implements Runnable
{
  UrlRefreshRunnable(MyCenterFragment fragment, String url)
  {
    this.fragment = fragment;
    this.url = url;
  }

  @Override
  public void run()
  {
    this.fragment.onUserInfoUpdated(this.url);
    this.fragment.queryGiftVip();
  }

  final MyCenterFragment fragment;
  final String url;
}
