package com.velreren.sdk.player;

public enum DisplayMode {
    /**
     * NONE comes first, so its ordinal is 0.
     */
    NONE,
    /**
     * ORIGINAL means display video in its native resolution. It may cause some
     * part of video out or leave blank parts insides screen.
     */
    ORIGINAL,
    /**
     * STRETCH_TO_FIT means display video to fit the whole surface. It may cause
     * video distortion if surface width-height ratio is not equal to video.
     * 
     */
    STRETCH_TO_FIT,
    /**
     * CUSTOM_RATIO means display video with given ratio.
     */
    CUSTOM_RATIO,
}
