package com.telledex.downloadmanager;

import com.telledex.downloadmanager.data.DownloadInfo;
import com.telledex.downloadmanager.data.RequestInfo;
import com.telledex.downloadmanager.download.IDownloadStatusListener;

import java.util.List;

/**
 * The downloads of one store: enqueued requests wait until started; events go to the listener.
 */
public interface IDownloadManager {
    void setListener(IDownloadStatusListener listener);

    List<DownloadInfo> getDownloadInfoList();

    /** Returns the new download's id, or -1 when its uri is already enqueued. */
    int enqueue(RequestInfo requestInfo);

    void start(int id);

    void pause(int id);

    void resume(int id);

    void remove(int id);

    void startAll();

    void stopAll();
}
