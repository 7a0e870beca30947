/*
 * Runs one download on its own thread. start spawns a thread that probes the URL's length and
 * range support and presizes the destination file. It then either splits the bytes among THREADS
 * worker threads, each writing its own slice, or copies the stream whole. All workers add into one
 * shared counter through onBytes, which reports whole-percent progress. stop only sets a flag that
 * the copy loops check, so the end of the run is reported later on the download thread as
 * onStopped, onComplete or onError with code 2.
 */
package com.telledex.downloadmanager.download;

import android.util.Log;

import com.telledex.downloadmanager.data.DownloadParam;
import com.telledex.downloadmanager.data.DownloadProgressRecord;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Downloads the param's uri to its destination: an HTTP file that allows ranges in THREADS parts
 * at once, anything else (other servers, file: URLs) in one stream.
 */
public class MulThreadDownload {
    private static final String TAG = "MulThreadDownload";
    private static final int THREADS = 3;

    public interface IMulThreadDownloadListener {
        void onStopped(int downloadId);

        void onStarted(int downloadId);

        void onError(int downloadId, int errorcode, String reason);

        void onComplete(int downloadId);

        void onProgress(int downloadId, int progress, DownloadProgressRecord parm);
    }

    private final DownloadParam param;
    private final IMulThreadDownloadListener listener;
    /**
     * Bytes written so far, summed over all workers; set back to 0 at the start of each run.
     */
    private final AtomicLong downloaded = new AtomicLong();
    /**
     * Set by stop and read by every copy loop between reads; volatile so the worker threads see it
     * without locking.
     */
    private volatile boolean stopped;
    /**
     * True from start until the download thread finishes; stop returns it.
     */
    private volatile boolean running;
    /**
     * Last whole percent reported; -1 so the first onBytes with a known size reports, even at 0%.
     */
    private int lastProgress = -1;

    public MulThreadDownload(DownloadParam param, IMulThreadDownloadListener listener) {
        this.param = param;
        this.listener = listener;
    }

    public long getDownloadSize() {
        return downloaded.get();
    }

    public void start() {
        // Cleared before the thread starts, so a stop from an earlier run does not end this one at
        // once.
        stopped = false;
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "MulThreadDownload-" + param.getId()).start();
    }

    /** Asks a running download to stop; false when none runs. */
    public boolean stop() {
        // Only a flag: each copy loop leaves once its current read returns, and the download
        // thread then reports onStopped.
        stopped = true;
        return running;
    }

    public void remove() {
        stop();
        new File(param.getDestination()).delete();
    }

    private void download() {
        int id = param.getId();
        try {
            URL url = new URL(param.getUri());
            // This connection only probes the length and the Accept-Ranges header. Its stream is
            // closed unread, and each copy opens a fresh connection.
            URLConnection head = url.openConnection();
            long size = head.getContentLengthLong();
            // Parallel parts need an HTTP connection, a positive length and a server that accepts
            // "bytes" ranges. A file: URL or an unknown length (-1) falls back to one stream.
            boolean ranges = head instanceof HttpURLConnection && size > 0
                    && "bytes".equalsIgnoreCase(head.getHeaderField("Accept-Ranges"));
            head.getInputStream().close();
            File file = new File(param.getDestination());
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            // With a known size the file is set to exactly that length, so each worker can seek to
            // its own offset and write there.
            RandomAccessFile out = new RandomAccessFile(file, "rw");
            try {
                if (size > 0) {
                    out.setLength(size);
                }
            } finally {
                out.close();
            }
            // Set before any bytes arrive because onBytes divides by the param's file size.
            param.setFileSize(size);
            downloaded.set(0);
            listener.onStarted(id);
            if (ranges) {
                Thread[] parts = new Thread[THREADS];
                // One shared slot: a failing worker stores its exception here, and after all have
                // joined the one stored last is rethrown.
                final Exception[] failure = new Exception[1];
                // Example: size 10 gives part 3 and ranges 0-2, 3-5 and 6-9; the last worker takes
                // the remainder up to size - 1.
                long part = size / THREADS;
                for (int i = 0; i < THREADS; i++) {
                    final long from = i * part;
                    final long to = i == THREADS - 1 ? size - 1 : from + part - 1;
                    parts[i] = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Each worker builds its own URL and connection.
                                copy(url(), from, to);
                            } catch (Exception e) {
                                failure[0] = e;
                            }
                        }
                    });
                    parts[i].start();
                }
                // Waits for every part, finished or failed, before checking for a failure.
                for (Thread t : parts) {
                    t.join();
                }
                if (failure[0] != null) {
                    throw failure[0];
                }
            } else {
                copy(url(), 0, -1);
            }
            // Fewer bytes than the length without a stop means the stream ended early, which is
            // treated as an error, not completion.
            if (!stopped && size > 0 && downloaded.get() < size) {
                throw new IOException("the stream ended after " + downloaded.get() + " of " + size + " bytes");
            }
            // Cleared before the listener is told, so a stop called from inside the callback
            // returns false.
            running = false;
            if (stopped) {
                listener.onStopped(id);
            } else {
                param.setDownloadSize(downloaded.get());
                // With an unknown length, the file size becomes the number of bytes actually
                // received.
                if (size <= 0) {
                    param.setFileSize(downloaded.get());
                }
                listener.onComplete(id);
            }
        } catch (Exception e) {
            running = false;
            Log.e(TAG, "download " + param.getUri(), e);
            // Every failure, including the short-stream case, is reported with code 2 and the
            // exception's text.
            listener.onError(id, 2, String.valueOf(e));
        }
    }

    private URL url() throws Exception {
        return new URL(param.getUri());
    }

    /** Copies bytes from..to (to -1: to the end) of the uri into the same place of the file. */
    private void copy(URL url, long from, long to) throws Exception {
        // A to of -1 sends no Range header, so the whole stream is read and written from offset
        // from.
        URLConnection conn = url.openConnection();
        if (to >= 0) {
            conn.setRequestProperty("Range", "bytes=" + from + "-" + to);
        }
        InputStream in = conn.getInputStream();
        RandomAccessFile out = new RandomAccessFile(param.getDestination(), "rw");
        try {
            // Each worker uses its own RandomAccessFile, so the file pointers stay apart and every
            // slice lands at its own offset in the presized file.
            out.seek(from);
            byte[] buffer = new byte[8192];
            int n;
            while (!stopped && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                onBytes(n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Synchronized so only one worker at a time compares and updates lastProgress. The sum itself
     * is atomic. Example: 512 of 2048 bytes gives 25, reported once until the percent changes.
     */
    private synchronized void onBytes(int n) {
        long done = downloaded.addAndGet(n);
        long size = param.getFileSize();
        if (size > 0) {
            int progress = (int) (done * 100 / size);
            if (progress != lastProgress) {
                lastProgress = progress;
                param.setDownloadSize(done);
                listener.onProgress(param.getId(), progress, new DownloadProgressRecord(param));
            }
        }
    }
}
