/*
 * Wraps one native downloader task. The constructor sets up a downloader creator and creates the
 * task from a URL and destination, begin() registers the callback and starts the task, and
 * stopDownload() stops it. Task callbacks become IP2pDownloadImplListener events: native error
 * codes are mapped to a few small codes, progress is turned into a percentage, and a position
 * unchanged for more than five minutes is reported as error 1. After complete, error or a stall
 * the task is destroyed on a separate thread, and downloadSize and fileSize keep the latest values
 * seen.
 */
package com.telledex.downloadmanager.download;

import android.util.Log;

import com.velreren.hcdndownloader.HCDNDownloaderCreator;
import com.velreren.hcdndownloader.HCDNDownloaderTask;
import com.velreren.hcdndownloader.IHCDNDownloaderTaskCallBack;

public class P2pDownloadImpl {

    static{
    	// Loads the native library once, when the class is first initialized, before any task is
    	// created.
    	try{
    		System.loadLibrary("Cube");
    	}catch (Exception e) {
		}
     }
	private IP2pDownloadImplListener p2pDownloadImpllistener;
	private HCDNDownloaderCreator mHCDNDownloaderCreator;
	private HCDNDownloaderTask mTask;
	private IHCDNDownloaderTaskCallBackImpl cb;
	private String url;
	private final static String TAG = "P2pDownloadImpl";
	/**
	 * Public so P2pDownload can put it in the stopped message.
	 */
	public int downloadId;

    /**
     * Bounds of the native error ranges used by the mapping in OnError.
     */
    private static final int ERR_CREATE_FAIL = -422;
    private static final int ERR_NOT_GET_NODE = 101;
    private static final int VIP_VERIFY_ERROR = 404;
    private static final int ERR_BITMAP_NOT_INIT = -230;
    private static final int ERR_FILE_PATH_EMPTY = -201;
    private static final int ERR_TASK_DOWNLOAD_FAIL_NOT_GET_NODE = -301;
    private static final int ERR_HCDN_DISK_SPACE_NOT_ENOUGH = -372;
    
    private long downloadSize;
    private long fileSize;
    /**
     * Stall tracking: lastDownloadSize is the last position that changed, and lastTime is when a
     * repeat of it was first seen, -1 meaning no stall is being timed.
     */
    private long lastDownloadSize;
    private long lastTime;
    /**
     * Five minutes in milliseconds, 300000.
     */
    private static final long OVERTIME = 5 * 60 * 1000;

    public P2pDownloadImpl(int downloadid,String url, String file_size, String file_pathString, String user_uuidString,
			String qypid, String fid,IP2pDownloadImplListener lis) {
    	downloadId = downloadid;
		this.url = url;
		p2pDownloadImpllistener = lis;
		mHCDNDownloaderCreator = new HCDNDownloaderCreator();
		//先调用这个接口初始化下载器
		mHCDNDownloaderCreator.InitCubeCreator(3, 31, 312, null, null, null, null, null, null);
		cb = new IHCDNDownloaderTaskCallBackImpl();
		mTask = mHCDNDownloaderCreator.CreateTaskByUrl(url, file_size, file_pathString, user_uuidString, qypid, fid);
        Log.d(TAG,  "P2pDownloadImpl file_pathString : " + file_pathString);
        Log.d(TAG,  "P2pDownloadImpl file_size : " + file_size);
        Log.d(TAG,  "P2pDownloadImpl fid : " + fid);
        Log.d(TAG,  "P2pDownloadImpl url : " + url);
        Log.d(TAG,  "P2pDownloadImpl qypid : " + qypid);
        lastDownloadSize = -1;
        lastTime = -1;
	}
	
	public boolean stopDownload(){
	    // Read before Stop so getDownloadSize() gives the amount reached when the stop was
	    // requested.
	    downloadSize = mTask.GetDownloadSize();
		boolean res = mTask.Stop(0);
		Log.d(TAG, "stopDownload : " + res);
		return res;
	}
	
	public long getDownloadSize() {
	    return downloadSize;
	}
	
    public long getFileSize() {
        return fileSize;
    }
	
	public void begin(){
		// The callback is registered before Start; fileSize is read once here and later replaced
		// by each progress event's total.
		mTask.RegisterTaskCallback(cb);
		mTask.Start();
		fileSize = mTask.GetFileSize();
		Log.d(TAG,  "fileSize : " + fileSize);

		
    }
	
	public class IHCDNDownloaderTaskCallBackImpl implements IHCDNDownloaderTaskCallBack{

		public IHCDNDownloaderTaskCallBackImpl() {
		}

		@Override
		public void OnComplete(HCDNDownloaderTask task) {
			Log.d(TAG,  "OnComplete");
			Log.d(TAG,  "task.GetDownloadSize() : " + task.GetDownloadSize());
			p2pDownloadImpllistener.onComplete(downloadId,task.GetDownloadSize());   
			// Destroys the task on a new thread after the listener has been told, so this callback
			// returns without waiting for it.
			new Thread(){
				public void run() {
					mHCDNDownloaderCreator.DestroryTask(mTask);
				};
			}.start();
		}

		@Override
		public void OnError(HCDNDownloaderTask task, int error) {
			Log.d(TAG,  " IHCDNDownloaderTaskCallBackImpl  OnError : " + error);
			int errorcode = 0;
			// Disk space is tested first because -372 also lies in the -422..-301 network range.
			// Examples: -372 gives 4, -350 gives 1, 200 gives 1, -210 gives 3, and any other code
			// such as 500 gives 0.
			if (error == ERR_HCDN_DISK_SPACE_NOT_ENOUGH) {//no enough
			    Log.d(TAG,  " errorreason : ERRORCODE_NOENOUGHSPACE");
	             errorcode = 4;
	         }else if ((error >= ERR_NOT_GET_NODE && error <= VIP_VERIFY_ERROR) 
	                 || (error >= ERR_CREATE_FAIL && error <= ERR_TASK_DOWNLOAD_FAIL_NOT_GET_NODE)) {//NETWORK_ERROR
                Log.d(TAG,  " errorreason : ERRORCODE_NETWORKERROR");
	             errorcode = 1;
	         }else if ((error >= ERR_BITMAP_NOT_INIT && error <= ERR_FILE_PATH_EMPTY)) {//file error
                 Log.d(TAG,  " errorreason : ERRORCODE_FILE_UNNORMAL");
	             errorcode = 3;
	         }
			Log.d(TAG,  " errorcode : " + errorcode);
            p2pDownloadImpllistener.onError(downloadId, errorcode, false);
			// Stops and destroys the task off the callback's thread.
			new Thread(){
				public void run() {
				    mTask.Stop(0);
					mHCDNDownloaderCreator.DestroryTask(mTask);
				};
			}.start();
		}

		@Override
		public void OnProcess(HCDNDownloaderTask task, long total, long pos) {
			Log.d(TAG,  downloadId+" OnProcess    total:"+total+"   pos:"+pos);
			
			// Worked example: if pos stays at 5000, the first repeat records lastTime, and a later
			// repeat more than 300000 ms after it reports error 1, stops the task and returns
			// without a progress event; any new position clears the timer.
			if (lastDownloadSize == pos) {
                if(lastTime != -1){
                    long currentTime = System.currentTimeMillis();
                    long timeInterval = currentTime - lastTime;
                    Log.d(TAG, "timeInterval : " + timeInterval);
                    if (timeInterval > OVERTIME) {
                        Log.d(TAG, "timeInterval > OVERTIME");
                        lastTime = -1;
                        p2pDownloadImpllistener.onError(downloadId, 1, false);
                        new Thread(){
                            public void run() {
                                mTask.Stop(0);
                                mHCDNDownloaderCreator.DestroryTask(mTask);
                            };
                        }.start();
                        return;
                    }
                }else{
                    lastTime = System.currentTimeMillis();
                }
			}else{
			    lastDownloadSize = pos;
			    lastTime = -1;
			}
			
			fileSize = total;
			downloadSize = pos;
			// The multiply is done in long before the cast: pos 250 of total 1000 gives 25, and a
			// total of 0 or less gives 0 instead of dividing by zero.
			int progress = total > 0 ? (int)(pos * 100 / total) : 0;
			p2pDownloadImpllistener.onProgress(downloadId, progress,total,pos);
		}

		@Override
		public void OnStartTaskSuccess(HCDNDownloaderTask task) {
			Log.d(TAG,  "OnStartTaskSuccess : " + downloadId);
			Log.d(TAG,"download size : "+task.GetDownloadSize());
			Log.d(TAG,"fileSize : "+task.GetFileSize());	
			p2pDownloadImpllistener.onStarted(downloadId);	
		}
		
		
	}
	
	  /**
	   * Implemented by P2pDownload, which turns each call into a message for its looper thread;
	   * these are called from inside the task callbacks.
	   */
	  public interface IP2pDownloadImplListener {  
	        public void onProgress(int taskid, int progress,long filesize,long downloadSize);  
	        
	        public void onStarted(int downloadid);
	        
	        public void onComplete(int downloadid,long downloadsize);  
	          
            public void onError(int downloadid,int errorcode, boolean reqstop);      
	    } 

}
