/*
 * Two scale modes for text backgrounds, named like the first two image modes.
 */
package com.velreren.video.cloudui;

public enum ScaleType4CuteTextBg {
    FIT_XY, MATRIX
}
