/*
 * Declares what a download store offers: checking and reading downloads by id, inserting a
 * RequestInfo and getting its id, and fetching up to num waiting downloads. It also removes or
 * resets records and reports changes to the listener set until release.
 */
package com.telledex.downloadmanager.data;

import java.util.List;

/**
 * The store of downloads and their breakpoints.
 */
public interface IDownloadData {
    boolean isValid(int downloadId);

    int getDownloadStatus(int downloadId);

    boolean removeDownloadFile(int id);

    DownloadParam getDownloadParm(int id);

    List<DownloadParam> getNextWaits(int num);

    boolean isExist(RequestInfo requestinfo);

    int insert(RequestInfo requestinfo);

    boolean remove(int id);

    List<DownloadInfo> getDownloadInfoList();

    void setListener(IDownloadDataListener listener);

    void release();

    void updateDownloadParm(DownloadParam downloadParm);

    void resetDownloadRecord(int id);
}
