package com.iqiyi.player.nativemediaplayer.loader;

/** Stand-in for the native media player library (its Java-side types; the native code is not here): a download (offline copy) task of the native P2P downloader. */
public interface IDownloadTask {
    boolean Start();

    boolean Stop();

    boolean Pause();

    boolean Resume();

    boolean RegisterTaskCallback(IDownloadTaskCallback callback);

    long GetMeanSpeed();

    long GetSpeed();

    long GetFileSize();

    long GetDownloadSize();

    long GetDownLoadTime();
}
