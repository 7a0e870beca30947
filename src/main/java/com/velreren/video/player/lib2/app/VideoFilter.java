/*
 * Decides whether a given video is accepted, returning true to keep it.
 */
package com.velreren.video.player.lib2.app;

import com.velreren.sdk.player.IBasicVideo;

public interface VideoFilter {
    boolean accept(IBasicVideo video);
}
