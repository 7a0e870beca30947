package com.iqiyi.player.nativemediaplayer;

/** Stand-in for the native media player library (its Java-side types; the native code is not here): the state of the stream being played. */
public class StreamStatus {
}
