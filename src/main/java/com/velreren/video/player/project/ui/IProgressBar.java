/*
 * A progress bar giving its top, height and seek listener.
 */
package com.velreren.video.player.project.ui;

public interface IProgressBar {
    int getProgressTop();

    int getProgressHeight();

    void setOnSeekBarChangeListener(ProgressListener listener);
}
