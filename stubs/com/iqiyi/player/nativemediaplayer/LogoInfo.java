package com.iqiyi.player.nativemediaplayer;

/** Stand-in for the native media player library (its Java-side types; the native code is not here): the logo drawn over the picture. */
public class LogoInfo {
}
