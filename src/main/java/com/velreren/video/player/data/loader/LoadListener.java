/*
 * Callbacks a DetailVideoLoader fires, one per load type; notifyFullLoadNormal invokes
 * onLoadStart.
 */
package com.velreren.video.player.data.loader;

import com.velreren.sdk.player.data.IVideo;

public interface LoadListener {
    void onLoadStart(IVideo video);

    void onQuickLoaded(IVideo video);

    void onResumeLoaded(IVideo video);

    void onNoPlayerLoaded(IVideo video);

    void onSwitchLoaded(IVideo video);
}
