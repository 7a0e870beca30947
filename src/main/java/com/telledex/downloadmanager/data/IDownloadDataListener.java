/*
 * Callback that DownloadData notifies when a record is inserted or removed.
 */
package com.telledex.downloadmanager.data;

public interface IDownloadDataListener {
    void onAdd(DownloadInfo downloadInfo);

    void onRemove(int id);
}
