/*
 * Runnable that runs the callback of a voice runnable action, which posts it to the main thread.
 */
package com.velreren.video.voice;

class ActionRunnable
  implements Runnable
{
  final VoiceRunnableAction action;

  ActionRunnable(VoiceRunnableAction action)
  {
    this.action = action;
  }

  public void run()
  {
    action.callback.run();
  }
}
