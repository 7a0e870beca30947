/*
 * StarDetailView invokes onDismiss from handleKey when the center, enter or back key is pressed.
 */
package com.velreren.video.ui.star.widget;

/**
 * 当StarDetailView的dismiss时触发
 */
public interface DismissListener {
    void onDismiss();
}
