/*
 * Runs one FetchAllCarouselChannelDetailJob for the video and forwards its outcome to an
 * AllCarouselChannelDetailLoadListener on the main thread. startLoad2 submits the job through this
 * loader's own VideoJobExecutor. When the job finishes, jobListener maps its state to
 * notifyAllDetailReady2 or notifyException3, which post messages to a main-looper Handler that
 * calls the listener. setListener2 may come before or after startLoad2, since the listener is read
 * only when a message is handled.
 */
package com.velreren.video.player.lib2.data.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.IVideoProvider;
import com.velreren.sdk.player.data.job.VideoJobExecutor;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.Job;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerImpl;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.player.lib2.data.job.FetchAllCarouselChannelDetailJob;
import com.velreren.video.utils.LogUtils;

/**
 * The loader for all carousel channel details.<br/>
 * Results are delivered to the listener on the main thread.
 */
public final class AllCarouselChannelDetailLoader
{
    private final static String TAG = "Player/Lib/Data/AllCarouselChannelDetailLoader";
    
    private IVideoProvider.AllCarouselChannelDetailLoadListener listener;
    private LoaderEnvironment parentLoader;
    /**
     * Set on the first startLoad2 and not cleared in this class, so later calls do not submit
     * another job.
     */
    private boolean loading;
    /**
     * Created lazily from the parent loader's context and then reused.
     */
    private JobController controller;
    private IVideo video;
    
    public AllCarouselChannelDetailLoader(LoaderEnvironment parentLoader, IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "AllCarouselChannelDetailLoader(" + video + ")");
        }
        
        this.parentLoader = parentLoader;
        this.video = video;
    }
    
    public final void setListener2(IVideoProvider.AllCarouselChannelDetailLoadListener listener)
    {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setListener(" + listener + ")");
        }
        
        this.listener = listener;
    }
    
    public final void startLoad2() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "startLoad() mLoading=" + loading);
        }
        
        if (!loading)
        {
            loading = true;
            
            // The job reports back through jobListener, not to the external listener directly.
            FetchAllCarouselChannelDetailJob job = new FetchAllCarouselChannelDetailJob(video, jobListener);
            if (controller == null) {
                controller = new JobControllerImpl(parentLoader.getContext());
            }
            
            executor.submit(controller, job);
        }
    }
    
    protected final void notifyAllDetailReady2() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyAllDetailReady()");
        }
        // Only the message code is posted; the handler passes the loader's own video to the
        // listener.
        handler.obtainMessage(MSG_ALLDETAIL_READY).sendToTarget();
    }
    
    protected final void notifyException3(JobError e) {
        // A null error still posts a message, with null code and message.
        String code = null;
        String msg = null;
        if (e != null) {
            code = e.getCode();
            msg = e.getMessage();
        }
        
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyException(" + code + ", " + msg + ")");
        }
        
        Message message = handler.obtainMessage(MSG_EXCEPTION);
        message.obj = new ErrorInfo(code, msg);
        message.sendToTarget();
    }
    
    private final VideoJobExecutor executor = new VideoJobExecutor();
    
    private static final int MSG_ALLDETAIL_READY = 1;
    private static final int MSG_EXCEPTION = 2;
    
    /**
     * Bound to the main looper, so listener callbacks run on the main thread whatever thread the
     * job finishes on; a null listener drops the message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg)
        {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "handleMessage(" + msg + ")");
            }
            
            switch (msg.what)
            {
            case MSG_ALLDETAIL_READY:
                if (listener != null) {
                    listener.onAllChannelDetailReady(video);
                }
                break;
            case MSG_EXCEPTION:  
                if (listener != null) {
                    ErrorInfo errIn = (ErrorInfo) msg.obj;
                    listener.onException(video, errIn.code, errIn.message);
                }
                break;
            default:
                break;
            }
        }
    };
    /**
     * Carries code and message from the job thread to the Handler in Message.obj.
     */
    private static final class ErrorInfo
    {
        String code;
        String message;
        
        public ErrorInfo(String code, String message)
        {
            this.code = code;
            this.message = message;
        }
    }
    
    private final VideoJobListener jobListener = new VideoJobListener()
    {
        @Override
        public final void onJobDone(Job<IVideo> job)
        {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mAllDetailProxy.onJobDone(" + job + ")");
            }
            
            // Any state other than 2 or 3 is ignored, so the listener hears nothing for it.
            switch (job.getState()) 
            {
            case 2: // success
                notifyAllDetailReady2();
                break;
                
            case 3: // failure
                notifyException3(job.getError());
                break;
                
            default:
                break;
            }
        }

    };
}
