/*
 * Hands one reply from a receiving thread to a waiting thread through a single shared instance.
 * The waiter calls clearReply and then getReply, which blocks for up to three seconds on a
 * one-slot queue. The receiver calls a setReply overload, which stores the fields before it adds a
 * wake-up token.
 */
package com.velreren.multiscreen.dmr.model;

import com.velreren.multiscreen.dmr.util.MSLog;
import com.velreren.multiscreen.dmr.util.MessageUtils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class PullVideo {
	public enum ErrorKind {
		ERROR, ALBUM_NOSUPPORTED
	}

	private String mErrorMsg;
	private String mAlbumId;
	private String mTvid;
	private String mHistory;
	
	private BlockingQueue mBlockingQueue = new ArrayBlockingQueue(1);

	private static PullVideo gPullVideo = new PullVideo();

	public static PullVideo get() {
		return gPullVideo;
	}

	public String getReply() {
		waitMS();
		if (mAlbumId != null && mTvid != null) {
			return MessageUtils.createGetVideo(mAlbumId, mTvid ,mHistory);
		}
		// Also reached on timeout, when mErrorMsg holds the last error that was set, or null if
		// none was.
		return MessageUtils.createError(mErrorMsg);
	}

	/** Drops a reply that came after its request had timed out; called before each request. */
	public void clearReply() {
		mBlockingQueue.clear();
	}

	public void setReply(String albumId ,String tvid ,String history ) {
		setMessage(albumId ,tvid ,history);
		activateMS();
	}

	public void setReply(String error) {
		// Nulling the ids makes getReply choose the error branch.
		setMessage(null ,null, null);
		mErrorMsg = error;
		activateMS();
	}

	private void setMessage(String albumId ,String tvid ,String history) {
		MSLog.log("setMessage ( albumId  " + albumId + " tvid = " + tvid + " history " + history + " ) " );
		mAlbumId = albumId;
		mTvid = tvid;
		mHistory = history;
	}

	private boolean activateMS() {
		MSLog.log("activateMS() before add mBlockingQueue.size() = " + mBlockingQueue.size());
		boolean result = true;
		// Calling add on the full one-slot queue would throw IllegalStateException. So a second
		// reply that arrives before the token is taken adds no token, though its fields still
		// overwrite the first reply's.
		if (mBlockingQueue.isEmpty()) {
			result = mBlockingQueue.add("0");
			MSLog.log("activateMS() after add mBlockingQueue.size() = " + mBlockingQueue.size());
		} else {
			result = false;
		}
		return result;
	}

	private void waitMS() {
		MSLog.log("waitMS() before wait mBlockingQueue.size() = " + mBlockingQueue.size());
		Object timeoutWake = null;
		try {
			// An interrupt also leaves this null, so it is handled like the 3000 ms timeout.
			timeoutWake = mBlockingQueue.poll(3000, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		MSLog.log("waitMS() after wait mBlockingQueue.size() = " + mBlockingQueue.size());
		if (timeoutWake == null) {
			setMessage(null ,null, null);
		}
	}
}
