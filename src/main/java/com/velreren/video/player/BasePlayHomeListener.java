/*
 * Home key listener that records a home-press event on the activity and then finishes it, so
 * pressing home closes the play screen.
 */
package com.velreren.video.player;

import com.velreren.video.widget.util.HomeMonitorHelper;

class BasePlayHomeListener implements HomeMonitorHelper.OnHomePressedListener {

    final BasePlayActivity activity;
    
    BasePlayHomeListener(BasePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHomePressed() {
        activity.recordEvent("HomeMonitor home key pressed");
        activity.finish();
    }
}
