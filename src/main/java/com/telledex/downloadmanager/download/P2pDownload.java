/*
 * Runs one download through P2pDownloadImpl on its own looper thread and reports its events to an
 * IP2pDownloadListener. start() launches that thread, which builds a Handler, creates and begins
 * the implementation, then loops. Each implementation callback becomes a Message handled on that
 * thread, so the handlers that update downloadTime and the DownloadParam run one at a time.
 * Elapsed time is added up from SystemClock.uptimeMillis between events and written back into the
 * DownloadParam along with sizes. A complete, stop or error event ends the loop with CMD_QUIT.
 */
package com.telledex.downloadmanager.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.telledex.downloadmanager.data.DownloadParam;
import com.telledex.downloadmanager.util.UrlUtil;

public class P2pDownload {
	
	private final static String TAG = "P2pDownload";
	private IP2pDownloadListener mlistener;
	private P2pDownloadImpl mP2pDownloadImpl;
	private DownloadParam mDownloadParam;
	private final static String UUID = "YOUR_USER_UUID";
	/**
	 * Message codes for threadHandler: the STATUS_CHANGE values are posted by p2pthreadListener or
	 * stop(), and CMD_QUIT ends the looper after a complete, stop or error event.
	 */
	private static final int STATUS_CHANGE_STARTED = 0;
	private static final int STATUS_CHANGE_STOPPED = 1;
	private static final int STATUS_CHANGE_ERROR = 2;
	private static final int STATUS_CHANGE_PROGRESS = 3;
	private static final int CMD_QUIT = 4;
	private static final int STATUS_CHANGE_COMPLETE = 5;

    /**
     * Uptime at the last point time was counted from; set by the first started event and moved
     * forward by each progress event.
     */
    private long downloadBeginTime;
    private long downloadTime;
    /**
     * Set by the first started event; stop and error add elapsed time only when it is set, so a
     * download that never started adds no time.
     */
    private boolean isStarted = false;
	public P2pDownload(DownloadParam downparam,IP2pDownloadListener listener) {
		mDownloadParam = downparam;
		mlistener = listener;
		// Starts from the time saved by earlier sessions. Every progress event, and every end event
		// after the start, adds the uptime elapsed since downloadBeginTime.
		downloadTime = downparam.getDownloadTime();
	}
	
	/**
	 * Acts only on the first started message, so a repeated started callback neither resets
	 * downloadBeginTime nor notifies the listener twice.
	 */
	private void onStarted(int downloadid){
    	if(!isStarted){
    	    downloadBeginTime = SystemClock.uptimeMillis();
            isStarted = true;
    		if(mlistener != null)
    			mlistener.onStarted(downloadid);
    	}
	}
	
	/**
	 * Reports the DownloadParam's own id rather than downloadid, then queues CMD_QUIT so the
	 * looper ends after this message.
	 */
	private void onComplete(int downloadid,long downloadsize){
		long downloadCompleteTime = SystemClock.uptimeMillis();
		downloadTime += downloadCompleteTime - downloadBeginTime;
		mDownloadParam.setDownloadTime(downloadTime);
        mDownloadParam.setDownloadSize(downloadsize);
		if(mlistener != null)
			mlistener.onComplete(mDownloadParam.getId());
        threadHandler.sendMessage(threadHandler.obtainMessage(CMD_QUIT));
	}

	private void onStopped(int downloadid, long downloadSize) {
		// The size comes from the stop request; the file size is whatever the implementation last
		// recorded from begin() or a progress event.
		mDownloadParam.setDownloadSize(downloadSize);
		mDownloadParam.setFileSize(mP2pDownloadImpl.getFileSize());
		long downloadStopTime = SystemClock.uptimeMillis();
		if (isStarted) {
			downloadTime += downloadStopTime - downloadBeginTime;
		}
		mDownloadParam.setDownloadTime(downloadTime);
		Log.d(TAG, "downloadSize : " + downloadSize);
		Log.d(TAG, "mDownloadParam.getFileSize() : " + mDownloadParam.getFileSize());
		Log.d(TAG, "downloadTime : " + downloadTime);
		if (mlistener != null) {
			mlistener.onStopped(mDownloadParam.getId());
		}
		threadHandler.sendMessage(threadHandler.obtainMessage(CMD_QUIT));
	}

	/**
	 * When reqstop is true the listener hears onStopped instead of onError, but the time is still
	 * recorded and the looper still quits.
	 */
	private void onError(int downloadid,int errorcode, boolean reqstop){
		long downloadErrorTime = SystemClock.uptimeMillis();
		if (isStarted) {
			downloadTime += downloadErrorTime - downloadBeginTime;
		}
		mDownloadParam.setDownloadTime(downloadTime);
		if(mlistener != null){
			if(reqstop){
				mlistener.onStopped(mDownloadParam.getId());
			}else{
				mlistener.onError(mDownloadParam.getId(),errorcode);
			}
		}
        threadHandler.sendMessage(threadHandler.obtainMessage(CMD_QUIT));
	}
	
	private void onProgress(int taskid,int progress,long filesize,long downloadsize){
        long downloadProgressTime = SystemClock.uptimeMillis();
        // Worked example: with downloadBeginTime at 10000 and a progress event at 12500, 2500 ms
        // are added and the checkpoint moves to 12500, so the next event counts only time after
        // it.
        downloadTime += downloadProgressTime - downloadBeginTime;
        downloadBeginTime = downloadProgressTime;
        mDownloadParam.setDownloadTime(downloadTime);
		mDownloadParam.setFileSize(filesize);
		mDownloadParam.setDownloadSize(downloadsize);
		mlistener.onProgress(taskid,progress,mDownloadParam);
	}
	
	public void start() {
		if(mDownloadParam != null) {
            // Cleared so the next started event sets a fresh checkpoint; nothing runs when there
            // is no DownloadParam.
            isStarted = false;
			handleThreadListener.start();
		}
	}

    public void stop() {
        // The implementation only exists once the looper thread has run startThread(); the stopped
        // message is posted only when stopDownload() returns true.
        if (mP2pDownloadImpl != null) {
            if (mP2pDownloadImpl.stopDownload()) {
                Message msg = new Message();
                msg.what = STATUS_CHANGE_STOPPED;
                P2pStoppedInfo mP2pStoppedInfo = new P2pStoppedInfo();
                mP2pStoppedInfo.downloadid = mP2pDownloadImpl.downloadId;
                // This size was read from the task just before it was stopped.
                mP2pStoppedInfo.downloadSize = mP2pDownloadImpl.getDownloadSize();
                mDownloadParam.setDownloadSize(mP2pDownloadImpl.getDownloadSize());
                msg.obj = mP2pStoppedInfo;
                threadHandler.sendMessage(msg);
            }
        }
    }

    public long getDownloadSize() {
        // Returns the size the implementation last recorded, from a progress event or a stop
        // request.
        return mP2pDownloadImpl.getDownloadSize();
    }

    private void startThread() {
		Log.d(TAG, "MD5 :"+mDownloadParam.getMd5());
		Log.d(TAG, "uri :" + mDownloadParam.getUri());
		Log.d(TAG, "title :" + mDownloadParam.getTitle());
		// Runs on the looper thread before Looper.loop(); the URL is encoded, "0" fills the
		// file-size slot, the title the qypid slot and the MD5 the fid slot.
		mP2pDownloadImpl = new P2pDownloadImpl(mDownloadParam.getId(),UrlUtil.encodeUrl(mDownloadParam.getUri()), "0", mDownloadParam.getDestination(), UUID, mDownloadParam.getTitle(), mDownloadParam.getMd5(), 
				p2pthreadListener);
		mP2pDownloadImpl.begin();
	}
	
	
    /**
     * Assigned inside handleThreadListener, so it stays null until that thread runs; every message
     * sent to it is handled on that thread.
     */
    private Handler threadHandler;
    
    private Thread handleThreadListener = new Thread() {
		@Override
		public void run() {
			// Looper.prepare() must come first, since the no-argument Handler binds to the current
			// thread's looper.
			Looper.prepare();
			threadHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what){
					case STATUS_CHANGE_STARTED:{
						onStarted(msg.arg1);
						break;
					}
					case STATUS_CHANGE_STOPPED: {
                        P2pStoppedInfo mP2pStoppedInfo = (P2pStoppedInfo) msg.obj;
                        onStopped(mP2pStoppedInfo.downloadid, mP2pStoppedInfo.downloadSize);
                        break;
                    }
					case STATUS_CHANGE_ERROR: {
						boolean reqstop = false;
						// Error messages carry the task id in arg1, the stop flag as 1 or 0 in
						// arg2 and the boxed error code in obj.
						int errorcode = (Integer)(msg.obj);
						if(msg.arg2 == 1){
							reqstop = true;
						}
						onError(msg.arg1,errorcode,reqstop);
						break;
					}
					case STATUS_CHANGE_PROGRESS: {						
						ProgressInfo info = (ProgressInfo)msg.obj;
						onProgress(info.threadId,info.progress,info.filesize,info.downloadsize);
						break;
					}
					case STATUS_CHANGE_COMPLETE: {		
						long downloadsize = (Long)msg.obj;
						onComplete(msg.arg1,downloadsize);
						break;
					}
					case CMD_QUIT: {			
						Log.d(TAG, " handleThreadListener quit!");
						// Ends Looper.loop(), so run() returns and the thread finishes.
						Looper.myLooper().quit();
						break;
					}
					}
					super.handleMessage(msg);
				}
			};
			// The implementation is created after threadHandler is assigned, so its callbacks have
			// a handler to post to.
			startThread();
			Looper.loop();
		}

	};
	
	/**
	 * Carries one progress event's values from the callback into a message.
	 */
	class ProgressInfo {
		public int threadId;
		public int progress;
		public long filesize;
		public long downloadsize;
	}

    class P2pStoppedInfo {
        public int downloadid;
        public long downloadSize;
    }
	
	/**
	 * Receives events from P2pDownloadImpl on whichever thread calls it and only posts messages,
	 * leaving every state change to the looper thread.
	 */
	private P2pDownloadImpl.IP2pDownloadImplListener p2pthreadListener = new P2pDownloadImpl.IP2pDownloadImplListener() {
		@Override
		public void onComplete(int downloadid,long downloadsize) {
			Message msg = new Message();
			msg.what = STATUS_CHANGE_COMPLETE;
			msg.arg1 = downloadid;
			msg.arg2 = 0;
			msg.obj = downloadsize;
			threadHandler.sendMessage(msg);		
		}

		@Override
		public void onError(int taskid,int errorcode, boolean reqstop) {
			Message msg = new Message();
			msg.what = STATUS_CHANGE_ERROR;
			msg.arg1 = taskid;
			msg.arg2 = 0;
			if(reqstop){
				msg.arg2 = 1;
			}
			msg.obj = errorcode;
			threadHandler.sendMessage(msg);	
		}
		
	

		@Override
		public void onProgress(int taskid, int progress,long filesize,long downloadSize) {
			Message msg = new Message();
			msg.what = STATUS_CHANGE_PROGRESS;
			ProgressInfo info = new ProgressInfo();
			info.threadId = taskid;
			info.progress = progress;
			info.filesize = filesize;
			info.downloadsize = downloadSize;
			msg.obj = info;
			threadHandler.sendMessage(msg);					
		}

		@Override
		public void onStarted(int downloadid) {
			Message msg = new Message();
			msg.what = STATUS_CHANGE_STARTED;
			msg.arg1 = downloadid;
			msg.arg2 = 0;
			threadHandler.sendMessage(msg);	
			
		}
	};
		
    /**
     * Callbacks run on the looper thread, not on the thread that called start().
     */
    public interface IP2pDownloadListener {

        public void onComplete(int downloadid);

        public void onError(int downloadid, int errorcode);

        public void onProgress(int taskid,int progress,DownloadParam downparam);

        public void onStopped(int downloadid);
        
        public void onStarted(int downloadid);
    }
    

}
