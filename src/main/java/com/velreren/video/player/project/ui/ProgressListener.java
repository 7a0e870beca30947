/*
 * Callbacks from an IProgressBar: progress changes, flagged when user-made, and touch start and
 * stop.
 */
package com.velreren.video.player.project.ui;

public interface ProgressListener {
    void onProgressChanged(IProgressBar bar, int progress, boolean fromUser);

    void onStartTrackingTouch(IProgressBar bar);

    void onStopTrackingTouch(IProgressBar bar);
}
