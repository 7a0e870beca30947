package com.iqiyi.player.nativemediaplayer;

/** Stand-in for the native media player library (its Java-side types; the native code is not here): which player the native library runs a movie with. */
public enum PlayerType {
    AT_IQIYI
}
