/*
 * Scale modes for CuteImageView.draw; a value matching no other branch takes the FIT_XY path.
 */
package com.velreren.video.cloudui;

public enum ScaleType4CuteImage {
    FIT_XY, MATRIX, FIT_START, FIT_END;
}
