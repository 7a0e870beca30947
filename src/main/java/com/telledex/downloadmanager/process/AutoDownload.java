package com.telledex.downloadmanager.process;

/**
 * Starts waiting downloads as running ones end.
 */
public class AutoDownload {

    /** Told how many downloads run. */
    public interface IDownloadTaskSizeListener {
        void onTaskSizeChanged(int size);
    }
}
