/*
 * Six alignment constants for text; CuteImageView never reads them.
 */
package com.velreren.video.cloudui;

public enum Gravity4CuteText {
    CENTER_NONE, CENTER_VERTICAL, CENTER_HORIZONTAL, CENTER_VERTICAL_HORIZONTAL, CENTER_IN_PARENT, ALIGN_PARENT_RIGHT;
}
