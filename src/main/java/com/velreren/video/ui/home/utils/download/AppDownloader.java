/*
 * A singleton that downloads APKs to fixed paths under the app's files directory and reports
 * through a DownloadListener. Paths come from the URL's hash, so init must run before any path
 * exists. startDownload registers one task per URL in mTasks. The task's stop, error and complete
 * callbacks call finish, which removes and closes the task and, on stop or error, deletes the
 * partial file. startDownload, stopDownload and finish share the instance lock around mTasks.
 */
package com.velreren.video.ui.home.utils.download;

import android.content.Context;

import com.telledex.downloadmanager.data.DownloadParam;
import com.telledex.downloadmanager.data.DownloadProgressRecord;
import com.telledex.downloadmanager.download.DownloadTask;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.download.DownloadListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads an app's APK (an HTTP or file URL) into the app's files with the download manager's
 * task, one download a URL at a time. A download goes to "<file>.part" and takes the file's name
 * when complete, so an existing file is a whole one.
 */
public class AppDownloader {
    /**
     * Return codes of startDownload.
     */
    public static final int RESULT_STARTED = 0;
    public static final int RESULT_EXISTS = 1;
    public static final int RESULT_INIT_FAILED = 2;
    public static final int RESULT_DOWNLOADING = 3;

    /** Statuses of DownloadListener.onComplete. */
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILED = 1;
    public static final int STATUS_CANCELLED = 3;

    private static final AppDownloader sInstance = new AppDownloader();
    /**
     * Null until init runs; before that the path methods return null and startDownload returns
     * RESULT_INIT_FAILED.
     */
    private File mDir;
    /**
     * Increased once per started download, so the first task gets id 1 and each later one the next
     * number.
     */
    private int mNextId;
    /**
     * Maps each URL to its running task, so a second start for the same URL returns
     * RESULT_DOWNLOADING until finish removes it.
     */
    private final Map<String, DownloadTask> mTasks = new HashMap<String, DownloadTask>();

    public static AppDownloader getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mDir = new File(context.getFilesDir(), "download/apk");
    }

    public String getDownloadFilePath(String url) {
        if (mDir == null || StringUtils2.isEmpty(url)) {
            return null;
        }
        // The file name is the URL's hash in hexadecimal plus ".apk". For example, a hash of 255
        // gives "ff.apk" and a hash of -1 gives "ffffffff.apk". URLs with equal hashes share one
        // file.
        return new File(mDir, Integer.toHexString(url.hashCode()) + ".apk").getPath();
    }

    /** The downloaded file of the URL, or null when there is none. */
    public DownloadParam getDownloadInfo(String url) {
        String path = getDownloadFilePath(url);
        if (path == null || !new File(path).exists()) {
            return null;
        }
        DownloadParam param = new DownloadParam();
        param.setUri(url);
        param.setDestination(path);
        return param;
    }

    public synchronized int startDownload(final String title, final String url, final DownloadListener listener) {
        final String path = getDownloadFilePath(url);
        if (path == null) {
            return RESULT_INIT_FAILED;
        }
        // A running download is checked before an existing file, and both are checked before any
        // file is touched.
        if (mTasks.containsKey(url)) {
            return RESULT_DOWNLOADING;
        }
        if (new File(path).exists()) {
            return RESULT_EXISTS;
        }
        final File part = new File(path + ".part");
        // Clears what an earlier run left behind, so the new download writes into an empty part
        // file.
        part.delete();
        DownloadParam param = new DownloadParam();
        param.setId(++mNextId);
        param.setTitle(title);
        param.setUri(url);
        param.setDestination(part.getPath());
        DownloadTask task = new DownloadTask(param, new DownloadTask.IDownloadTaskListener() {
            public void onStarted(int id) {
                listener.onStart();
            }

            public void onStopped(int id) {
                finish(url, part);
                listener.onStop();
                // After a stop the listener hears onStop, then the cancelled status with the final
                // path, although no file was written there.
                listener.onComplete(STATUS_CANCELLED, path, title);
            }

            public void onComplete(int id) {
                // Passes null, so the part file survives to be renamed. A failed rename reports
                // STATUS_FAILED and leaves the part file in place.
                finish(url, null);
                if (part.renameTo(new File(path))) {
                    listener.onComplete(STATUS_SUCCESS, path, title);
                } else {
                    listener.onComplete(STATUS_FAILED, path, title);
                }
            }

            public void onError(int id, int errorcode, String errorreason) {
                finish(url, part);
                listener.onComplete(STATUS_FAILED, path, title);
            }

            public void onProgress(int id, int progress) {
                listener.onProgress(progress);
            }

            // Progress records are ignored. Since the part file is deleted at each start, every
            // download begins from nothing.
            public void onSaveProgress(DownloadProgressRecord dpr) {
            }
        });
        // Registered before the task starts, so finish, called from the task's callbacks, can find
        // and close it.
        mTasks.put(url, task);
        task.startDownload();
        return RESULT_STARTED;
    }

    /** Stops the URL's running download; the listener hears onStop and the cancelled status. */
    public synchronized void stopDownload(String url) {
        DownloadTask task = mTasks.get(url);
        if (task != null) {
            // The task stays in mTasks here; removal is left to the onStopped callback's call to
            // finish.
            task.stopDownload();
        }
    }

    private synchronized void finish(String url, File partToDelete) {
        // Removing the entry frees the URL for a new startDownload.
        DownloadTask task = mTasks.remove(url);
        if (task != null) {
            task.close();
        }
        if (partToDelete != null) {
            partToDelete.delete();
        }
    }
}
