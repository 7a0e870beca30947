/*
 * Mirrors the SurfaceHolder lifecycle into MovieVideoView's fields, so the view can tell whether a
 * surface exists and how large it is without asking the holder.
 */
package com.velreren.video.player.player;

import android.view.SurfaceHolder;

/**
 * Keeps MovieVideoView's record of whether its surface exists and how large it is.
 */
class SurfaceCallback implements SurfaceHolder.Callback {
    private final MovieVideoView view;

    SurfaceCallback(MovieVideoView view) {
        this.view = view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        view.surfaceAvailable = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        view.surfaceWidth = width;
        view.surfaceHeight = height;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Size goes back to 0 along with availability, so no width or height outlives its surface.
        view.surfaceAvailable = false;
        view.surfaceWidth = 0;
        view.surfaceHeight = 0;
    }
}
