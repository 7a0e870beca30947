package com.iqiyi.player.nativemediaplayer;

/** Stand-in for the native media player library (its Java-side types; the native code is not here): how the picture is scaled to the surface. */
public enum VideoScale {
}
