/*
 * Adds debug logging around a ReentrantLock's lock and unlock, tagged with the instance hash and
 * title; a "lock() begin." with no matching "end." shows a thread still waiting.
 */
package com.velreren.video.player.lib.utils;

import com.velreren.video.utils.LogUtils;

import java.util.concurrent.locks.ReentrantLock;

public class WatchedReentrantLock extends ReentrantLock
{
  private static final long serialVersionUID = -336047715604774339L;
  private final String TAG;
  private final String mTitle;

  public WatchedReentrantLock(String title)
  {
    this.mTitle = title;
    this.TAG = ("Player/Lib/Utils/WatchedReentrantLock@" + Integer.toHexString(hashCode()) + "@ " + this.mTitle);
  }

  @Override
  public void lock()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d(this.TAG, "lock() begin.");
    super.lock();
    if (LogUtils.mIsDebug)
      LogUtils.d(this.TAG, "lock() end.");
  }

  @Override
  public void unlock()
  {
    if (LogUtils.mIsDebug)
      LogUtils.d(this.TAG, "unlock() begin.");
    // If the calling thread does not hold the lock, super.unlock() throws
    // IllegalMonitorStateException and "unlock() end." is not logged.
    super.unlock();
    if (LogUtils.mIsDebug)
      LogUtils.d(this.TAG, "unlock() end.");
  }
}
