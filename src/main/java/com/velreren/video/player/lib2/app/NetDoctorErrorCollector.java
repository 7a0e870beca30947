/*
 * Runs a network diagnostic when the player reports certain native errors, and lets another thread
 * block until that diagnostic's JSON report arrives. onError creates and initialises the
 * diagnostic engine from the profile on first use, then either starts a check or stops one,
 * depending on isNeedCollectNetDoctorInfo. The inner callback uploads each report, stores it in
 * jsonResult, clears waiting and wakes waiters, all under this object's monitor. getResultSync
 * reads that shared state under the same monitor, and release stops any running check. All other
 * player state callbacks do nothing.
 */
package com.velreren.video.player.lib2.app;

import android.content.Context;

import com.netdoc.FileType;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.speedrunner.netdoctor.TVNetDoctor;
import com.velreren.speedrunner.speedrunner.IRunCheckCallback;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.player.lib2.error.NativePlayerError;
import com.velreren.video.player.lib2.utils.DualLogger;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.player.lib2.utils.TimeUtils;

public final class NetDoctorErrorCollector implements IHybridPlayer.OnStateChangedListener
{
    /**
     * Created on the first onError and reused after that; it stays null until then, which is why
     * release and the callbacks check it first.
     */
    private TVNetDoctor             netDoctor           = null;
    private NetDoctorCallback       callback            = new NetDoctorCallback();
    /**
     * Holds the latest report from either callback. Each new report overwrites it and nothing
     * clears it, so a later getResultSync can return a report from an earlier error.
     */
    private String                  jsonResult          = null;
    private IPlayerLibProfile       profile;
    /**
     * True from the start of a check until its success or failure callback; read and written only
     * under this object's monitor.
     */
    private boolean                 waiting             = false;
    /**
     * The hex identity hash lets log lines from several collectors be told apart.
     */
    private final String            tag                 = "NetDoctorErrorInfoCollector@" + Integer.toHexString(this.hashCode());
    public NetDoctorErrorCollector(IPlayerLibProfile profile)
    {
        this.profile = profile;
    }
    
    @Override
    public void onPreparing(IHybridPlayer player)
    {
    }

    @Override
    public void onStarted(IHybridPlayer player, boolean isFirtTime)
    {
    }
    
    @Override
    public void onAdStart(IHybridPlayer player, boolean fromNextVideo)
    {
        
    }

    @Override
    public void onAdEnd(IHybridPlayer player)
    {
        
    }

    @Override
    public void onMiddleAdStart(IHybridPlayer player)
    {
        
    }

    @Override
    public void onMiddleAdEnd(IHybridPlayer player)
    {
        
    }

    @Override
    public void onPrepared(IHybridPlayer player)
    {
        
    }

    @Override
    public void onPaused(IHybridPlayer player)
    {
        
    }

    @Override
    public void onStopping(IHybridPlayer player)
    {
        
    }

    @Override
    public void onStopped(IHybridPlayer player)
    {
        
    }

    @Override
    public void onCompleted(IHybridPlayer player)
    {
        
    }

    @Override
    public boolean onError(IHybridPlayer player, IBasicVideo video, IPlayerError error)
    {
        DualLogger.logError(tag, "onError(player: " + player + ", video: " + video + ", error:" + error);
        // The engine is initialised before the error is classified, so even a first error that
        // does not qualify creates it.
        if(netDoctor == null)
        {
            netDoctor = new TVNetDoctor();
            netDoctor.initNetDoctor(profile.getUuid(), profile.getDomainName());
        }
        if(isNeedCollectNetDoctorInfo(error))
        {
            Album album = video != null ? video.getAlbum() : null;
            Context context = profile.getContext();
            netDoctor.setSpeedListener(callback);
            // Set before checkPlay so that getResultSync blocks until onSuccess or onFailed clears
            // it. This write holds the monitor used by the callbacks.
            synchronized (this)
            {
                waiting = true;
            }
            // The album is null when no video is passed; the file type is fixed to F4V and the
            // last argument is always 0.
            netDoctor.checkPlay(context, album, TimeUtils.convertUserType(profile.getUserType(context)), FileType.TYPE_F4V, profile.getCookie(context), profile.getUid(context), 0);
        }else
        {
            // A non-qualifying error stops any check still running from an earlier qualifying
            // error; waiting is left as it is.
            netDoctor.stopPlay();
        }
        // Returns false for every error.
        return false;
    }
    
    /**
     * True only when the profile enables collection and the error is a NativePlayerError with code
     * "101", "102" or "103", or "104" with a qualifying response code. For example, "104" with 404
     * gives true, "104" with 200 gives false, and "105" always gives false.
     */
    public final boolean isNeedCollectNetDoctorInfo(IPlayerError error)
    {
        boolean isErrorMatched = false;
        DualLogger.logDebug(tag, "isNeedCollectNDInfo(" + error + ")");
        if (!profile.isCollectNetDoctorInfoOnError())
        {
            DualLogger.logDebug(tag, "isNeedCollectNDInfo(), auto collect netdoctor info disabled, return false");
            isErrorMatched = false;
        } else
        {
            if (error instanceof NativePlayerError)
            {
                // The non-short-circuit | evaluates all three comparisons; the result is true if
                // the code equals any of them.
                isErrorMatched = isErrorMatched | error.getCode().equals("101") | error.getCode().equals("102") | error.getCode().equals("103");
                if (error.getCode().equals("104"))
                {
                    int code = ((NativePlayerError)error).getResponseCode();
                    // code == 302 or code >= 400, records needed
                    isErrorMatched |= code == 302 || code >= 400;
                }
            }
            DualLogger.logDebug(tag, "isNeedCollectNDInfo(),auto collect netdoctor info enabled, isErrorMatched:" + isErrorMatched);
        }
        return isErrorMatched;
    }

    /**
     * Blocks while a check is pending, then returns the stored report. With nothing pending it
     * returns at once, with null if no check has ever finished.
     */
    public String getResultSync()
    {
        DualLogger.logDebug(tag, "getResultSync()");
        synchronized (this)
        {
            // Waits once. Because the callbacks clear waiting under the same monitor, a report
            // published before this point is returned without blocking.
            if (waiting)
            {
                try
                {
                    wait();
                } catch (InterruptedException e)
                {
                    // An interrupt ends the wait early and is only logged, so the caller gets
                    // whatever jsonResult holds at that moment.
                    DualLogger.logDebugThrowable(tag, "getResultSync(), exception occurs! ", e);
                }
            }
            DualLogger.logDebug(tag, "getResultSync(), return jsonResult length:" + TextUtils2.lengthOf(jsonResult));
            return jsonResult;
        }
    }

    /**
     * Stops a check only if the engine was ever created; it neither wakes waiting threads nor
     * clears the stored report.
     */
    public void release()
    {
        DualLogger.logDebug(tag, "release()");
        if(netDoctor != null)
        {
            netDoctor.stopPlay();
        }
    }

    /**
     * onSuccess and onFailed both upload the report through sendLogInfo and then publish it to
     * waiters. onSendLogResult stops the engine once the upload answers; the other events are
     * ignored.
     */
    private final class NetDoctorCallback implements IRunCheckCallback
    {
        @Override
        public void onDownloadProgress(String arg0, int arg1, int arg2)
        {
            
        }

        @Override
        public void onFailed(String jsonResult)
        {
            DualLogger.logDebug(tag, "onFailed(" + jsonResult + ")");
            DualLogger.logDebug(tag, "sendResult(jsonResult length:" + TextUtils2.lengthOf(jsonResult) + ")");
            if(netDoctor != null)
            {
                // The upload is requested before the report is published, so a thread woken in
                // getResultSync finds it already sent.
                netDoctor.sendLogInfo(jsonResult);
            }
            // Locks the outer instance because getResultSync waits on that monitor, and notifyAll
            // must be called while holding it.
            synchronized (NetDoctorErrorCollector.this)
            {
                NetDoctorErrorCollector.this.jsonResult = jsonResult;
                waiting = false;
                NetDoctorErrorCollector.this.notifyAll();
            }
        }

        @Override
        public void onReportStatus(String arg0, int arg1)
        {
            
        }

        @Override
        public void onSendLogResult(int arg0)
        {
            DualLogger.logDebug(tag, "onSendLogResult(" + arg0 + ")");
            // Ends the check once the upload result is known.
            netDoctor.stopPlay();
        }

        @Override
        public void onSuccess(int step, int speed, String jsonResult)
        {
            DualLogger.logDebug(tag, "onSuccess(" + step + ", " + speed + ", " + jsonResult + ")");
            DualLogger.logDebug(tag, "sendResult(jsonResult length:" + TextUtils2.lengthOf(jsonResult) + ")");
            if(netDoctor != null)
            {
                netDoctor.sendLogInfo(jsonResult);
            }
            synchronized (NetDoctorErrorCollector.this)
            {
                NetDoctorErrorCollector.this.jsonResult = jsonResult;
                waiting = false;
                NetDoctorErrorCollector.this.notifyAll();
            }
        }

        @Override
        public void onTestResult(String arg0, String arg1)
        {
            
        }
        
    }
}
