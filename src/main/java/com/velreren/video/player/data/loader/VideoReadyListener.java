/*
 * Single callback that PlayerDetailLoader uses to report a ready video.
 */
package com.velreren.video.player.data.loader;

import com.velreren.sdk.player.data.IVideo;

public interface VideoReadyListener {
    void onVideoReady(IVideo video);
}
