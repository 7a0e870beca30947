/*
 * Runs one download on its own Looper thread: the public methods post command messages to that
 * thread's Handler, which checks whether the file is already present and otherwise starts, stops
 * or removes a segmented download (no MD5 given) or a P2P download (MD5 given). Each engine's
 * listener turns its callbacks into status messages on the same Handler, so IDownloadTaskListener
 * calls happen on the task thread, one at a time and in posting order. startDownload must come
 * first, because it starts the thread and waits for the Handler that every other command uses.
 * While progress arrives, a record is handed out for saving each time a download advances by at
 * least 10.
 */
package com.telledex.downloadmanager.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.telledex.downloadmanager.data.DownloadParam;
import com.telledex.downloadmanager.data.DownloadProgressRecord;
import com.telledex.downloadmanager.util.MD5Util;
import com.telledex.downloadmanager.util.UrlUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

//下载任务的类，提供下载任务的开始，暂停，删除，关闭[关闭的时候实际上task线程的handle消息]停止等操作。
public class DownloadTask extends Thread {
    private final static String TAG = "DownloadTask";
    
    /**
     * Values for Message.what on threadHandler; CMD_STATUS_CHANGE carries a STATUS_CHANGE_* code
     * in arg1.
     */
    private static final int CMD_GETSIZE = 2;
    private static final int CMD_STATUS_CHANGE = 4;
    private static final int CMD_START = 0;
    private static final int CMD_STOP = 1;
    private static final int CMD_REMOVE = 5;
    private static final int CMD_QUIT = 3;
    
    /**
     * Values for arg1 of a CMD_STATUS_CHANGE message; arg2 holds the download id, except for
     * PROGRESS, where it holds the progress value.
     */
    private static final int STATUS_CHANGE_STARTED = 0;
    private static final int STATUS_CHANGE_STOPPED = 1;
    private static final int STATUS_CHANGE_COMPLETE = 2;
    private static final int STATUS_CHANGE_ERROR = 3;
    private static final int STATUS_CHANGE_PROGRESS = 4;
    
    /**
     * Delay in milliseconds before the CMD_GETSIZE message that an engine's onStarted callback
     * posts.
     */
    private static final long SIZETIMER = 1000;
    
    /**
     * Carries an error's code and text in Message.obj, since a Message has only two int arguments.
     */
    public static class ErrorInfo
    {
        public int errorCode; //错误代码
        public String errorString; //错误描述
    }
    
    //下载状态的回调
    public interface IDownloadTaskListener
    {
        public void onStarted(int id);//开始
        public void onStopped(int id);//停止
        public void onComplete(int id);//完成
        public void onError(int id, int errorcode, String errorreason);//错误
        public void onProgress(int id, int progress);//正在下载
        /**
         * Called on the task thread with the current record once progress for an id has risen by
         * at least 10 since the last save.
         */
        public void onSaveProgress(DownloadProgressRecord dpr);//针对下载的进度进行数据存储
    }

    /**
     * P2P engine, built on the task thread by useP2pDownload when the param has a non-empty MD5.
     */
    private P2pDownload p2pdownload;
    private P2pDownload.IP2pDownloadListener p2plistener;

    /**
     * Chooses which engine getDownloadSize, stopDownloadImp and removeDownloadImp talk to; set to
     * true when the P2P engine is chosen.
     */
    private boolean enableP2P;//下载类型
    /**
     * Segmented engine; its own stop and error callbacks set it back to null.
     */
    private MulThreadDownload muldownload;
    private MulThreadDownload.IMulThreadDownloadListener mullistener;

    private DownloadParam downloadParam;//任务的参数
    private IDownloadTaskListener statuslistener;//下载的状态

    /**
     * Last known downloaded byte count; starts from the saved size in the param so a resumed task
     * reports it before any engine exists.
     */
    private long downloadsize;//已下载的大小
    /**
     * Created inside run() on the task thread; until then it is null, which is why startDownload
     * polls for it.
     */
    private Handler threadHandler;//线程的handle

    /**
     * Per download id, the progress value at which a record was last handed to onSaveProgress.
     */
    private Map<Integer, Integer> mDownloadStageMap = null;
    
    /**
     * Only stores state; the thread is not started until startDownload.
     */
    public DownloadTask(DownloadParam param, IDownloadTaskListener listener)
    {
        downloadParam = param;
        statuslistener = listener;
        enableP2P = false;
        isCompleted = false;
        downloadsize = downloadParam.getDownloadSize();
        mDownloadStageMap = new HashMap<Integer, Integer>();
    }
    
    //开始下载，同步
    public synchronized void startDownload()
    {
        Log.d(TAG, "startDownload , id : " + downloadParam.getId());
        // Thread.start runs run() on a new thread; calling startDownload a second time on the same
        // task makes Thread.start throw IllegalThreadStateException.
        start();
        //等待线程handle
        while (threadHandler == null)
        {
            try
            {
                // Polls every 100 ms, holding this task's monitor, until run() has created the
                // Handler.
                sleep(100);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        // Sent only once the Handler exists, so startDownloadImp runs on the task thread.
        threadHandler.sendMessage(threadHandler.obtainMessage(CMD_START));//发送开始信息
    }
    
    //暂停下载，同步
    public synchronized void stopDownload()
    {
        Log.d(TAG, "stopDownload , id : " + downloadParam.getId());
        // Needs threadHandler, so startDownload must have been called first.
        threadHandler.sendMessage(threadHandler.obtainMessage(CMD_STOP));
    }
    
    //删除下载，同步
    public synchronized void removeDownload()
    {
        Log.d(TAG, "removeDownload , id : " + downloadParam.getId());
        threadHandler.sendMessage(threadHandler.obtainMessage(CMD_REMOVE));
    }
    
    //关闭任务，实际上是handle消息
    public synchronized void close()
    {
        // The Looper quits and run() returns, ending the thread; messages still queued are not
        // handled.
        threadHandler.sendMessage(threadHandler.obtainMessage(CMD_QUIT));
    }
    
    //下载的长度
    public long getDownloadSize()
    {
        // A local copy keeps the null check and the call on one reference even if a callback sets
        // the field to null in between.
        MulThreadDownload mul = muldownload;
        if (enableP2P == false && mul != null)
        {
            downloadsize = mul.getDownloadSize();
        }
        else if (enableP2P == true && p2pdownload != null)
        {
            downloadsize = p2pdownload.getDownloadSize();
        }
        // With no active engine, the last cached value is returned.
        return downloadsize;
    }
    
    //下载的信息
    public DownloadParam getDownloadInfo()
    {
        return downloadParam;
    }
    
    //是否下载完成
    private boolean isCompleted = false;
    public boolean isComplete()
    {
        return isCompleted;
    }
    
    //线程run方法
    public void run()
    {
        //循环线程消息
        Looper.prepare();
        // Created after Looper.prepare, so it binds to this thread's Looper and every message
        // below is handled here.
        threadHandler = new Handler() {
            public void handleMessage(Message msg) {
                //线程task处理start，stop，remove，quit和状态的消息
                switch (msg.what) {
                case CMD_START:
                    startDownloadImp();//下载开始
                    break;
                case CMD_STOP:
                    stopDownloadImp();//下载暂停
                    break;
                case CMD_REMOVE:
                    removeDownloadImp();//下载删除
                    break;
                case CMD_QUIT://退出线程
                    Log.d(TAG, downloadParam.getId() + " DownloadTask quit!");
                    Looper.myLooper().quit();
                    break;
                case CMD_STATUS_CHANGE://下载状态改变                  
                    // arg1 selects the status; engine listeners always post these with what set to
                    // CMD_STATUS_CHANGE.
                    switch (msg.arg1)
                    {
                    case STATUS_CHANGE_COMPLETE://下载完成
                        isCompleted = true;
                        if (statuslistener != null)
                        {
                            statuslistener.onComplete(msg.arg2);
                        }
                        break;
                    case STATUS_CHANGE_ERROR://错误
                        // ErrorInfo built by the engine listener that posted this message.
                        ErrorInfo errorMap = (ErrorInfo) msg.obj;
                        if (statuslistener != null)
                        {
                            statuslistener.onError(msg.arg2, errorMap.errorCode, errorMap.errorString);
                        }
                        break;
                    case STATUS_CHANGE_PROGRESS://正在下载
                        Log.d(TAG, "progress:" + msg.arg2);
                        if (statuslistener != null)
                        {
                            // For progress, arg2 is the progress value, so the id comes from the
                            // record in obj.
                            DownloadProgressRecord parm = (DownloadProgressRecord) msg.obj;
                            int parmId = parm.getId();
                            // The save threshold is checked before onProgress is reported.
                            checkIfUpdataData(parmId, msg.arg2, parm);
                            statuslistener.onProgress(parmId, msg.arg2);
                        }
                        break;
                    case STATUS_CHANGE_STARTED://开始下载
                        Log.d(TAG, " STATUS_CHANGE_STARTED");
                        if (statuslistener != null)
                        {
                            statuslistener.onStarted(msg.arg2);
                        }
                        break;
                    case STATUS_CHANGE_STOPPED://下载停止
                        Log.d(TAG, " STATUS_CHANGE_STOPPED");
                        if (statuslistener != null)
                        {
                            statuslistener.onStopped(msg.arg2);
                        }
                        break;
                    }
                    break;
                }
                super.handleMessage(msg);
            }
        };
        // Blocks here, handling messages, until CMD_QUIT quits the Looper.
        Looper.loop();
    }
    
    /**
     * The first progress seen for an id becomes its baseline without a save; later values save and
     * move the baseline only when they reach baseline+10. Example: 3 sets the baseline; 12 does
     * nothing; 13 saves and sets 13; the next save comes at 23 or more.
     */
    private void checkIfUpdataData(int downloadId, int progress, DownloadProgressRecord parm) {
        if (!mDownloadStageMap.containsKey(downloadId)) {
            mDownloadStageMap.put(downloadId, progress);
        }
        //进度每+10，就存储（正在下载时，用于数据的存储及恢复）
        if (progress >= mDownloadStageMap.get(downloadId) + 10) {
            mDownloadStageMap.put(downloadId, progress);
            statuslistener.onSaveProgress(parm);
        }
    }

    //开始下载
    private void startDownloadImp()
    {
        Log.d(TAG, downloadParam.getId() + " startDownloadImp");
        // Reset so that a restarted task is not reported complete from an earlier run.
        isCompleted = false;
        // Checked in order: already downloaded, then network available, then the engine is chosen
        // by whether an MD5 is present.
        if (isDownloaded() == true)//文件是否已经下载
        {
            Log.d(TAG, "startDownloadImp, " + downloadParam.getId() + "has downloaded!");
            isCompleted = true;
            if (statuslistener != null)
            {
                statuslistener.onComplete(downloadParam.getId());
            }
        }
        else if (UrlUtil.checkNetworkAvailable() == false)//网络链接是否可用
        {
            Log.d(TAG, "startDownloadImp, " + downloadParam.getId() + "can not connect network!");
            if (statuslistener != null)
            {
                // Error code 1 with the same text the P2P listener uses for code 1.
                statuslistener.onError(downloadParam.getId(), 1, "connect error");
            }
        }
        else if (downloadParam.getMd5() == null || downloadParam.getMd5().isEmpty() == true)//md5
        {
            // The listener and engine are built before start() so callbacks can reach
            // threadHandler.
            useMulDownload();//使用分段下载
            muldownload.start();
        }
        else
        {
            // Set before the engine is built so later stop, remove and size calls go to the P2P
            // engine.
            enableP2P = true;
            useP2pDownload();
            p2pdownload.start();           
        }
    }
    
    //暂停下载
    private void stopDownloadImp()
    {
        Log.d(TAG, downloadParam.getId() + " DownloadTask stop!");
        // Acts only on the engine that was chosen; with no engine present nothing is sent and no
        // callback fires.
        if (enableP2P == false && muldownload != null)//分段下载
        {
            // When stop() returns false, onStopped is reported here directly rather than through a
            // status message.
            boolean isStarted = muldownload.stop();
            if (isStarted == false && statuslistener != null)
            {
                statuslistener.onStopped(downloadParam.getId());
            }
        }
        else if (enableP2P == true && p2plistener != null)//P2P下载
        {
            Log.d(TAG, "p2pstop");
            p2pdownload.stop();
        }
    }
    
    //删除下载
    private void removeDownloadImp()
    {
        Log.d(TAG, downloadParam.getId() + " DownloadTask remove!");
        if (enableP2P == false && muldownload != null)//分段下载
        {
            muldownload.remove();
        }
        else if (enableP2P == true && p2plistener != null)//P2P下载
        {
            Log.d(TAG, "p2pstop");
            // Removing a P2P download only calls stop() on it here.
            p2pdownload.stop();
        }
    }
    
    //判断文件是否已经下载
    private boolean isDownloaded()
    {
        // A missing param is treated as already downloaded, so nothing is started.
        if (downloadParam == null)
        {
            return true;
        }
        else if (downloadParam.getFileSize() > 0 && downloadParam.getDownloadSize() >= downloadParam.getFileSize())
        {
            // A known positive file size that the saved download size has reached counts as done
            // without touching the file.
            return true;
        }
        
        // Otherwise the destination file must exist and its checksum must match the param's MD5.
        File file = new File(downloadParam.getDestination());
        if (file.exists() == false)
        {
            return false;
        }
        
        if (MD5Util.checkMd5(downloadParam.getDestination(), downloadParam.getMd5()) == false)
        {
            return false;
        }
        
        return true;
    }
    
    //分段下载
    private void useMulDownload()
    {
        // Callbacks may arrive on engine threads; each is turned into a message so statuslistener
        // runs on the task thread.
        mullistener = new MulThreadDownload.IMulThreadDownloadListener() {
            public void onStopped(int downloadId) {
                Message msg = new Message();
                msg.what = CMD_STATUS_CHANGE;
                msg.arg1 = STATUS_CHANGE_STOPPED;
                msg.arg2 = downloadId;
                threadHandler.sendMessage(msg);
                // Pending CMD_GETSIZE messages are dropped once the download stops or fails.
                threadHandler.removeMessages(CMD_GETSIZE);
                // Clearing the engine makes getDownloadSize return the cached size and lets a
                // later start build a fresh engine.
                muldownload = null;
            }
            
            public void onStarted(int downloadId) {
                Message msg = new Message();
                msg.what = CMD_STATUS_CHANGE;
                msg.arg1 = STATUS_CHANGE_STARTED;
                msg.arg2 = downloadId;
                threadHandler.sendMessage(msg);//handle开始发送信息
                // Schedules one CMD_GETSIZE SIZETIMER milliseconds after the start.
                threadHandler.sendMessageDelayed(threadHandler.obtainMessage(CMD_GETSIZE), SIZETIMER);
            }
            
            public void onError(int downloadId, int errorcode, String reason) {
                Message msg = new Message();
                msg.what = CMD_STATUS_CHANGE;
                msg.arg1 = STATUS_CHANGE_ERROR;
                msg.arg2 = downloadId;
                ErrorInfo mErrorMap = new ErrorInfo();
                mErrorMap.errorCode = errorcode;
                mErrorMap.errorString = reason;
                msg.obj = mErrorMap;
                threadHandler.sendMessage(msg);//handle错误信息
                threadHandler.removeMessages(CMD_GETSIZE);
                muldownload = null;
            }
            
            public void onComplete(int downloadId) {
                Message msg = new Message();
                msg.what = CMD_STATUS_CHANGE;
                msg.arg1 = STATUS_CHANGE_COMPLETE;
                msg.arg2 = downloadId;
                threadHandler.sendMessage(msg);//handle完成信息
            }
            
            public void onProgress(int downloadId, int progress, DownloadProgressRecord parm) {
                Message msg = new Message();
                msg.what = CMD_STATUS_CHANGE;
                msg.arg1 = STATUS_CHANGE_PROGRESS;
                // arg2 carries progress, not the id; the handler reads the id from the record.
                msg.arg2 = progress;    
                msg.obj = parm;
                threadHandler.sendMessage(msg);//handle进度条更新
            }
        };
        muldownload = new MulThreadDownload(downloadParam, mullistener);
    }
    
    //P2P下载
    private void useP2pDownload()
    {
        p2plistener = new P2pDownload.IP2pDownloadListener() {
            public void onStopped(int downloadId) {
                Log.d(TAG, "onStopped : " + downloadId);
                Message msg = new Message();
                msg.what = CMD_STATUS_CHANGE;
                msg.arg1 = STATUS_CHANGE_STOPPED;
                msg.arg2 = downloadId;
                threadHandler.sendMessage(msg);
                threadHandler.removeMessages(CMD_GETSIZE);
                // Clears p2plistener, which stopDownloadImp and removeDownloadImp check before
                // calling p2pdownload.
                p2plistener = null;
            }
            
            public void onStarted(int downloadId) {
                Log.d(TAG, "onStarted : " + downloadId);
                Message msg = new Message();
                msg.what = CMD_STATUS_CHANGE;
                msg.arg1 = STATUS_CHANGE_STARTED;
                msg.arg2 = downloadId;
                threadHandler.sendMessage(msg);
                threadHandler.sendMessageDelayed(threadHandler.obtainMessage(CMD_GETSIZE), SIZETIMER);
            }
            
            public void onError(int downloadId, int errorcode) {
                // Codes 0 to 4 get fixed text; any other code leaves the reason null.
                String errorreason = null;
                if (errorcode == 0)
                {
                    errorreason = "unknown error";
                }
                else if (errorcode == 1)
                {
                    errorreason = "connect error";
                }
                else if (errorcode == 2)
                {
                    errorreason = "server dosen't support resume broken";
                }
                else if (errorcode == 3)
                {
                    errorreason = "download file is unnormal";
                }
                else if (errorcode == 4)
                {
                    errorreason = "no enough free space";
                }
                Message msg = new Message();
                msg.what = CMD_STATUS_CHANGE;
                msg.arg1 = STATUS_CHANGE_ERROR;
                msg.arg2 = downloadId;
                ErrorInfo mErrorMap = new ErrorInfo();
                mErrorMap.errorCode = errorcode;
                mErrorMap.errorString = errorreason;
                msg.obj = mErrorMap;
                threadHandler.sendMessage(msg);
                threadHandler.removeMessages(CMD_GETSIZE);
                p2plistener = null;
            }
            
            public void onComplete(int downloadId) {
                Message msg = new Message();
                msg.what = CMD_STATUS_CHANGE;
                msg.arg1 = STATUS_CHANGE_COMPLETE;
                msg.arg2 = downloadId;
                threadHandler.sendMessage(msg);
            }
            
            public void onProgress(int downloadId, int progress, DownloadParam param) {
                Message msg = new Message();
                msg.what = CMD_STATUS_CHANGE;
                msg.arg1 = STATUS_CHANGE_PROGRESS;
                msg.arg2 = progress;    
                // Wraps the param in a record so the handler can read its id and pass it to
                // onSaveProgress.
                DownloadProgressRecord dpr = new DownloadProgressRecord(param);
                msg.obj = dpr;
                threadHandler.sendMessage(msg);
            }
        };
        // Built with the listener above; p2pdownload.start() is called by startDownloadImp.
        p2pdownload = new P2pDownload(downloadParam, p2plistener);
    }
}
