/*
 * Wraps a bound remote TV service behind a process-wide singleton for full-screen and small-window
 * TV control. getTvServiceManager creates the instance and keeps the first context, and
 * bindTvService starts an asynchronous bind. Once connected, the ServiceConnection stores the
 * interface and registers tvListener. Each control call does nothing while mTvService is null, and
 * logs and swallows RemoteException. disconnetTvService leaves the small window, unbinds if bound
 * and drops the singleton.
 */
package com.velreren.video.project.configs.haier.AMLa7100L;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.eltavan.tv.binder.ITvListener;
import com.eltavan.tv.binder.ITvService;
import com.velreren.video.utils.LogUtils;

/**
 * 加载TVService，用于对微型电视的操作.
 */
public class TVServiceManager {
    
    private static final String TAG = "haier/TVServiceManager";
    
    private static final String COM_AMLOGIC_TV_ENTER_TV_MAIN_SERVICE = "com.eltavan.tv.enter.TvMainService";
    private static TVServiceManager mTvServiceManager = null;
    /**
     * Set only when the instance is created; contexts passed in later calls are ignored.
     */
    private static Context mContext;
    
    /**
     * Holds the result of bindService and is set again on connection; it decides whether unbind is
     * called.
     */
    private boolean mIsConnectedTvService = false;
    private ITvService mTvService = null;
    
    /**
     * 私有化默认构造函数.
     */
    private TVServiceManager() {
        
    }
    
    /**
     * 获取TVServiceManager的实例.
     */
    public static synchronized TVServiceManager getTvServiceManager(Context context) {
        if (mTvServiceManager == null) {
            mTvServiceManager = new TVServiceManager();
            mContext = context;
    
            LogUtils.d(TAG, "creat TvServiceManager success");
        }
        return mTvServiceManager;
    }
    
    /**
     * Bind to TV service.
     */
    public void bindTvService() {
        // Binds through an implicit intent with the action string above; the service interface
        // arrives later in onServiceConnected, not here.
        mIsConnectedTvService = mContext.bindService(
            new Intent(COM_AMLOGIC_TV_ENTER_TV_MAIN_SERVICE), mServerConn,
            Context.BIND_AUTO_CREATE);
    }
    
    /**
     * 设置当前输入源并进入全屏电视.
     * 
     * @param source 指定的输入源
     */
    public void setSource(int source) {
    
        if (mTvService != null) {
            try {
                LogUtils.d(TAG, "set tv source : " + source);
                // Source -1 from the page's first tile is passed through unchanged to the service.
                mTvService.tvapi_on_enter_fulltv_page(source);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 返回当前的输入源，服务未连接时返回-1.
     */
    public int getCurrentSource() {
        // Stays -1 when the service isn't connected or the remote call throws, which callers treat
        // as no current source.
        int currentsource = -1;
        if (mTvService != null) {
            try {
                currentsource = mTvService.tvapi_getCurrentSourceInput();
                LogUtils.d(TAG, "get current tv source : " + currentsource);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return currentsource;
    }
    
    /**
     * 显示小窗口.
     * 
     * @param x_pos 窗口距离屏幕左端的距离
     * @param y_pos 窗口距离屏幕顶端的距离
     * @param width 窗口宽度
     * @param height 窗口高度。
     * @param titlebar_height 标题的高度。
     */
    public void showMicroTvWindow(int x_pos, int y_pos, int width, int height, int titlebar_height) {
        if (mTvService != null) {
            try {
                mTvService.tvapi_on_swith_scaletv_page(x_pos, y_pos, width, height,
                    titlebar_height);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 隐藏小窗口.
     */
    public void hideMicroTvWindow() {
        if (mTvService != null) {
            LogUtils.d(TAG, "hide micro TV window");
            try {
                mTvService.tvapi_on_leave_scaletv_page();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 断开TV服务并释放实例.
     */
    public void disconnetTvService() {
        try {
            if (mTvService != null) {
                // Leaves the small window before reporting disconnection to the service.
                mTvService.tvapi_on_leave_scaletv_page();
                mTvService.tvapi_onDisconnected();
                mTvService = null;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 只有已经绑定服务，才能进行解绑
        if (mIsConnectedTvService) {
            mContext.unbindService(mServerConn);
        }
        // Clearing the singleton means the next getTvServiceManager builds a new instance and
        // stores its context.
        mTvServiceManager = null;
    }
    
    /**
     * 连接TV服务.
     */
    private ServiceConnection mServerConn = new ServiceConnection() {
    
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            LogUtils.d(TAG, "TV Service has been connected");
            // Also set when bindService succeeds. disconnetTvService unbinds only while this is true.
            mIsConnectedTvService = true;
            // Converts the raw binder into the ITvService proxy; until this runs, every control
            // method is a no-op.
            mTvService = ITvService.Stub.asInterface(service);
            try {
                mTvService.tvapi_registerListener(tvListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the proxy is dropped; calls become no-ops until the service connects again.
            mTvService = null;
            LogUtils.d(TAG, "TV Service has been disconnected");
            // The binding stays registered, so disconnetTvService still unbinds.
        }
    };
    
    /**
     * Tv Listener.
     */
    private class TvListenter extends ITvListener.Stub {
        
        @Override
        public String front_get_client_name() throws RemoteException {
            // Name this client reports to the TV service when asked.
            return "qiyi_launcher";
        }
        
        @Override
        public void front_onchange(String msg) throws RemoteException {
            LogUtils.d(TAG, "front_onchange(), message=" + msg);
        }
    }
    
    /**
     * Created with the instance, so it exists before onServiceConnected registers it.
     */
    private TvListenter tvListener = new TvListenter();

}
