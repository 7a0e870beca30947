package com.iqiyi.player.nativemediaplayer.loader;

/** Stand-in for the native media player library (its Java-side types; the native code is not here): what the native downloader calls back on; it calls nothing in this build. */
public interface IDownloadTaskCallback {
}
