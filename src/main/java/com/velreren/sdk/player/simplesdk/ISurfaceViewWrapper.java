package com.velreren.sdk.player.simplesdk;

import android.view.SurfaceView;

/**
 * Owns the SurfaceView exposed to callers; whether its size changes resize the video can be
 * switched.
 */
public interface ISurfaceViewWrapper {

    /**
     * @return The surface view object which the interface manages.
     */
    public SurfaceView getSurfaceView();

    /**
     * Enable/disable automatically resize video by SVW changing size event.
     */
    public void setIgnoreWindowChange(boolean ignore);

    public boolean getIgnoreWindowChange();
}
