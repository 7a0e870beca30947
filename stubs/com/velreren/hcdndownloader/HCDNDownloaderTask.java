// Stand-in for the P2P/CDN downloader library: one download, fetched over plain HTTP into its file
// on a thread of its own, resuming after what the file already holds.
package com.velreren.hcdndownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HCDNDownloaderTask {
	/** Reported when the url cannot be fetched. */
	public static final int ERR_NETWORK = -301;
	/** Reported when the file cannot be written. */
	public static final int ERR_FILE = -201;

	private final String mUrl;
	private final File mFile;
	private volatile long mFileSize = -1;
	private volatile long mDownloaded;
	private volatile boolean mStopped;
	private IHCDNDownloaderTaskCallBack mCallback;
	private Thread mThread;

	HCDNDownloaderTask(String url, String filePath) {
		mUrl = url;
		mFile = new File(filePath);
		mDownloaded = mFile.length();
	}

	public void RegisterTaskCallback(IHCDNDownloaderTaskCallBack callback) {
		mCallback = callback;
	}

	public synchronized boolean Start() {
		if (mThread != null) {
			return false;
		}
		mStopped = false;
		mThread = new Thread(new Runnable() {
			public void run() {
				download();
			}
		}, "HCDNDownloaderTask");
		mThread.start();
		return true;
	}

	public synchronized boolean Stop(int reason) {
		mStopped = true;
		mThread = null;
		return true;
	}

	public long GetDownloadSize() {
		return mDownloaded;
	}

	/** The file's whole size, or -1 while it is not known yet. */
	public long GetFileSize() {
		return mFileSize;
	}

	private void download() {
		HttpURLConnection conn = null;
		int error = ERR_NETWORK;
		try {
			conn = (HttpURLConnection) new URL(mUrl).openConnection();
			if (mDownloaded > 0) {
				conn.setRequestProperty("Range", "bytes=" + mDownloaded + "-");
			}
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
				throw new java.io.IOException("HTTP " + code);
			}
			boolean append = code == HttpURLConnection.HTTP_PARTIAL;
			if (!append) {
				mDownloaded = 0;
			}
			mFileSize = conn.getContentLength() < 0 ? -1 : mDownloaded + conn.getContentLength();
			if (mCallback != null) {
				mCallback.OnStartTaskSuccess(this);
			}
			if (mFile.getParentFile() != null) {
				mFile.getParentFile().mkdirs();
			}
			InputStream in = conn.getInputStream();
			error = ERR_FILE;
			FileOutputStream out = new FileOutputStream(mFile, append);
			try {
				byte[] buffer = new byte[16 * 1024];
				int n;
				while (!mStopped && (n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					mDownloaded += n;
					if (mCallback != null) {
						mCallback.OnProcess(this, mFileSize, mDownloaded);
					}
				}
			} finally {
				out.close();
				in.close();
			}
			if (!mStopped && mCallback != null) {
				mFileSize = mDownloaded;
				mCallback.OnComplete(this);
			}
		} catch (Exception e) {
			if (!mStopped && mCallback != null) {
				mCallback.OnError(this, error);
			}
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
