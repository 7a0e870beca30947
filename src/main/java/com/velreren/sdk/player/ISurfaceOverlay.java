/*
 * Surface-related calls on an overlay: holder, screen frame, visibility and sizing.
 */
package com.velreren.sdk.player;

import android.graphics.Rect;
import android.view.SurfaceHolder;

public interface ISurfaceOverlay {
    
    public SurfaceHolder getSurfaceHolder();
    public Rect getViewScreenFrame();
    public void setVisibility(int visibility);
    public void setSizeFromLayout();
    public void setFixedSize(int rw, int rh);
}
