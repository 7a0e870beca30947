package com.iqiyi.player.nativemediaplayer;

/** Stand-in for the native media player library (its Java-side types; the native code is not here): what the native player knows of the movie playing. */
public class VideoInfo {
}
