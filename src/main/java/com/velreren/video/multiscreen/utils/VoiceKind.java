/*
 * Kinds of voice message that IVoiceListener.onMessage receives with its text.
 */
package com.velreren.video.multiscreen.utils;

public enum VoiceKind {
    DEFAULT, SEEK_TO, SEEK_OFFSET_FF, SEEK_OFFSET_RW
}
