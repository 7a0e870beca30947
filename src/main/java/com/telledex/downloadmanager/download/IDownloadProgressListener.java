/*
 * Callback contract that receives download progress as a downloaded count and a total count.
 */
package com.telledex.downloadmanager.download;

public interface IDownloadProgressListener {

    void onProgress(int downloaded, int total);
}
