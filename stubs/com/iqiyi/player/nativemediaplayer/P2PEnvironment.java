package com.iqiyi.player.nativemediaplayer;

/** Stand-in for the native media player library (its Java-side types; the native code is not here): the settings the native P2P downloader is created with; none are set here. */
public class P2PEnvironment {
}
