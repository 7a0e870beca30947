/*
 * Connects the app to two remote DVB services and drives live playback from their status
 * callbacks. bindSmitService binds a play adapter and a channel adapter. When the play adapter
 * connects, callbackHub is registered and a background thread calls startDVBService up to ten
 * times, one second apart, until the first TS callback marks the service as started. TS callbacks
 * then decide the UI: normal play points the QVideoView at a local stream and shows the channel
 * name, and other states put a message in the text view. setQVideoView must be called before
 * callbacks arrive, since the handler and Play use mQVideoView. unbindSmitService stops the
 * service, unbinds it and clears the singleton, so the next getSmitServiceManager builds a fresh
 * instance.
 */
package com.velreren.video.ui.home.live.smit;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.velreren.video.ui.home.live.smit.view.QVideoView;
import com.velreren.video.utils.LogUtils;
import com.vellatro.dvb.ChannelInfo;
import com.vellatro.dvb.IAdapterSmitDVB;
import com.vellatro.dvb.IDVBAndTSCallback;
import com.vellatro.dvb.IDVBPlayBinder;

import java.util.List;

import org.json.JSONObject;

public class SmitServiceManager {
    private static final String TAG = "SmitServiceManager";
    /**
     * Reset to null by unbindSmitService, so each bind and unbind cycle normally gets a new
     * instance.
     */
    private static SmitServiceManager mSmitServiceManager = null;

    private static final String COM_SMIT_DVB_TCL_ADAPTER_SMIT_DVB = "com.vellatro.dvb.TCL_ADAPTER_SMIT_DVB";
    private static final String COM_SMIT_DVB_DVB_PLAY_ADAPTER = "com.vellatro.dvb.DVB_PLAY_ADAPTER";
    /**
     * Static and assigned only when an instance is created, so it always holds the context from
     * the call that created the current instance.
     */
    private static Context mContext;
    private static Handler mHandler;

    private IDVBPlayBinder mDVBPlayBinder;

    private IAdapterSmitDVB mDvbTclBinder;

    private String currentChannelName = "";       // 保存当前播放的频道名

    // DVB STATUS value
    static final int DVB_STATUS_NOT_RUN = 0;
    static final int DVB_STATUS_START_SUCCES = 1;
    static final int DVB_STATUS_START_FAIL = 2;
    static final int DVB_STATUS_IS_RUN = 3;

    // TS STATUS value
    static final int TS_STATUS_NOT_RUN = 0;
    /**
     * Only NORMAL_PLAY starts playback; NO_SIGNAL, SIGNAL_ENCRYPT and NO_DONGLE show text and
     * force it visible, and PF_UPDATE only refreshes the channel name.
     */
    static final int TS_STATUS_NORMAL_PLAY = 1;
    static final int TS_STATUS_NO_SIGNAL = 2;
    static final int TS_STATUS_SIGNAL_ENCRYPT = 3;
    static final int TS_STATUS_PF_UPDATE = 4;
    static final int TS_STATUS_NO_DONGLE = 5;


    /**
     * Written from binder callback threads and read when infoHandler handles a message, so the
     * view shows whatever value was last written at that moment.
     */
    private String infoText = "";     // 显示信息
    @SuppressLint("HandlerLeak")
	private Handler infoHandler = new Handler(Looper.getMainLooper() ) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            TextView txtChannelName = mQVideoView.getTextView();
            if (message.what == 1) {
                txtChannelName.setVisibility(View.VISIBLE);
            }
            txtChannelName.setText(infoText);
        }
    };
    private boolean isDVBPlayBind = false;
    /**
     * Set by the first TS callback; this ends the startup retry loop in onServiceConnected.
     */
    private boolean isDvbServiceStart = false;
    ServiceConnection dvbPlayConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.d(TAG, "onServiceDisconnected");
            // The bind flag stays set, since the system keeps the binding until unbindSmitService.
            isDvbServiceStart = false;
            // The remote side may already be gone, so unregistering can throw RemoteException,
            // which is caught here; the binder is cleared either way.
            if (null != mDVBPlayBinder) {
                try {
                    mDVBPlayBinder.unregisterDVBStatusCallback(callbackHub);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                mDVBPlayBinder = null;
            }

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.d(TAG, " mDVBPlayBinder onServiceConnected ");
            // Marks the binding as live so unbindSmitService will stop the service and unbind this
            // connection.
            isDVBPlayBind = true;
            mDVBPlayBinder = IDVBPlayBinder.Stub.asInterface(service);
            if (null != mDVBPlayBinder) {
                try {

                    mDVBPlayBinder.registerDVBStatusCallback(callbackHub);

                    infoText = "直播启动中...";
                    // what == 0, so the startup text replaces the old text without changing the
                    // view's visibility.
                    infoHandler.sendEmptyMessage(0);

                    // 启动DVB服务
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int bvbStartTryCount = 10; // 尝试次数
                            // With 10, i counts down, and startDVBService is called at most ten
                            // times (i = 9 down to 0 after each decrement), about ten seconds in
                            // total.
                            int i = bvbStartTryCount;
                            while (!isDvbServiceStart) {
                                if (i-- <= 0) { // 超过尝试次数
                                    break;
                                }

                                try {
                                    // Checked again because a TS callback may have arrived during
                                    // the previous sleep.
                                    if (!isDvbServiceStart) {
                                        LogUtils.d(TAG, "start DVB service :" + isDvbServiceStart + "-" + i);
                                        mDVBPlayBinder.startDVBService();
                                    }
                                    // If startDVBService throws, this sleep is skipped and the
                                    // next attempt follows at once, still using up one of the
                                    // tries.
                                    Thread.sleep(1000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                } catch (RemoteException e1) {
                    e1.printStackTrace();
                }
            }
        }
    };

    private boolean isTclBind = false;
    /**
     * Holds the channel adapter used by playICastByChannelName and returned by getIAdapterSmitDVB.
     */
    ServiceConnection tclDVBConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isTclBind = false;
            mDvbTclBinder = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.d(TAG, " mDvbTclBinder onServiceConnected ");
            isTclBind = true;
            mDvbTclBinder = IAdapterSmitDVB.Stub.asInterface(service);
        }

    };



    /**
     * Called on binder threads. Any TS status, whatever its value, counts as proof that the DVB
     * service is running.
     */
    IDVBAndTSCallback.Stub callbackHub = new IDVBAndTSCallback.Stub() {
        @Override
        public void tsStatusCallback(int status) throws RemoteException {
            isDvbServiceStart = true;
            LogUtils.d(TAG, " get TS  callback : " + isDvbServiceStart);
            handleTSStatus(status);
        }

        @Override
        public void dvbStatusCallback(int status) throws RemoteException {
            LogUtils.d(TAG, " get DVB callback " + isDvbServiceStart);
            handleDVBStatus(status);
        }
    };


    private SmitServiceManager() {

    }

    /**
     * Synchronized lazy creation; the main-looper handler is made here so Play can post UI work
     * from binder threads.
     */
    public static synchronized SmitServiceManager getSmitServiceManager(Context context) {
        if (mSmitServiceManager == null) {
            mSmitServiceManager = new SmitServiceManager();
            mContext = context;
            mHandler = new Handler(Looper.getMainLooper());
            LogUtils.d(TAG, "creat SmitServiceManager success");
        }

        return mSmitServiceManager;
    }

    /**
     * Binds both adapters by action intent; the two connections may complete in either order, and
     * each sets its own binder and flag.
     */
    public void bindSmitService() {
        LogUtils.d(TAG, "bindSmitService");
        mContext.bindService(new Intent(COM_SMIT_DVB_TCL_ADAPTER_SMIT_DVB), tclDVBConnection, Context.BIND_AUTO_CREATE);
        mContext.bindService(new Intent(COM_SMIT_DVB_DVB_PLAY_ADAPTER), dvbPlayConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Stops the DVB service and drops the callback before unbinding, and only unbinds the
     * connections that recorded a successful connect.
     */
    public void unbindSmitService() {
        LogUtils.d(TAG, "unbindSmitService");
        if (isDVBPlayBind) {
            //解绑时先调用stopDVBService
            if (mDVBPlayBinder != null) {
                try {
                    mDVBPlayBinder.stopDVBService();
                    mDVBPlayBinder.unregisterDVBStatusCallback(callbackHub);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            LogUtils.d(TAG, "unbindSmitService dvbPlayConnection");
            mContext.unbindService(dvbPlayConnection);
            mDVBPlayBinder = null;
        }
        if (isTclBind) {
            mContext.unbindService(tclDVBConnection);
            mDvbTclBinder = null;
        }
        LogUtils.d(TAG, "unbindSmitService mSmitServiceManager dvbPlayConnection");
        // Clears the static instance; callers still holding this object keep a reference to it,
        // now with its binders set to null.
        mSmitServiceManager = null;

    }

    /**
     * Only logs; DVB-level states do not change the UI.
     */
    void handleDVBStatus(int status) {
        switch (status) {
            case DVB_STATUS_NOT_RUN:
                // 等待
                LogUtils.d(TAG, " DVB callback : not run ");
                break;
            case DVB_STATUS_START_SUCCES:
                // 成功
                LogUtils.d(TAG, " DVB callback : start Success");
                break;
            case DVB_STATUS_START_FAIL:
                // 失败
                LogUtils.d(TAG, " DVB callback : start fail ");
                break;
            case DVB_STATUS_IS_RUN:
                // 当前服务在启动状态
                LogUtils.d(TAG, " DVB callback : is running");
                break;
            default:
                break;

        }
    }

    /**
     * Runs on the binder thread that delivered the callback; view changes go through mHandler or
     * infoHandler, while getChannelPF makes its remote call directly on this thread.
     */
    void handleTSStatus(int status) {
        switch (status) {
            case TS_STATUS_NOT_RUN:
                // 等待
                LogUtils.e(TAG, " TS callback : not play ");
                break;
            case TS_STATUS_NORMAL_PLAY:
                // 播放
                LogUtils.e(TAG, " TS callback : normal play ");
                // Play only posts to the main thread, so the channel name from getChannelPF may
                // appear before the video is prepared.
                Play();
                getChannelPF();
                break;
            case TS_STATUS_NO_SIGNAL:
                // 无信号
                LogUtils.d(TAG, " TS callback : no signal ");
                infoText = "无信号";
                infoHandler.sendEmptyMessage(1);
                break;
            case TS_STATUS_SIGNAL_ENCRYPT:
                // 加密节目
                LogUtils.d(TAG, " TS callback : signal encrypt ");
                infoText = "加密节目";
                infoHandler.sendEmptyMessage(1);
                break;
            case TS_STATUS_PF_UPDATE:
                // 频道信息更新
                LogUtils.d(TAG, " TS callback : pf update ");
                getChannelPF();
                break;
            case TS_STATUS_NO_DONGLE:
                //拔掉dongle后的操作
                LogUtils.d(TAG, " TS callback : no dongle");
                infoText = "请插入电视伴侣";
                infoHandler.sendEmptyMessage(1);
                break;
            default:
                break;
        }

    }

    /**
     * Null until the channel adapter connects and again after disconnect or unbind.
     */
    public IAdapterSmitDVB getIAdapterSmitDVB() {
        return mDvbTclBinder;
    }

    // 获取当前正在播放的频道
    public String getcurrentChannelName() {
        return currentChannelName;
    }

    private QVideoView mQVideoView;
    // 设置播放视图
    public void setQVideoView(QVideoView qVideoView) {
        mQVideoView = qVideoView;
    }

    /**
     * Posts to the main thread because it is called from a binder callback; the text overlay is
     * hidden only once the player reports it is prepared.
     */
    public void Play() {
        LogUtils.d(TAG, "video Play");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mQVideoView.setVisibility(View.VISIBLE);
                mQVideoView.getVideoView().setVideoPath("http://127.0.0.1:51818/10.ts");
                mQVideoView.getVideoView().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        LogUtils.d(TAG, " onPrepared ");
                        mQVideoView.getTextView().setVisibility(View.GONE);
                        mQVideoView.getVideoView().start();
                    }
                });
            }
        });
    }

    /**
     * Touches the views directly without posting, so it must be called on the main thread.
     */
    public void releasePlayer() {
        LogUtils.d(TAG, " releasePlayer ");
        mQVideoView.getVideoView().stopPlayback();
        mQVideoView.setVisibility(View.GONE);
    }

    /**
     * Reads the "n" field of the channel JSON, for example {"n":"News"} gives the name "News",
     * which is then shown with what == 0. A null reply becomes the string "null", fails to parse,
     * and the exception is caught, so the previous name stays.
     */
    private void getChannelPF() {
        try {
            String json = mDVBPlayBinder.getChannelPF();
            LogUtils.d(TAG, " getChannelPF : " + json);
            JSONObject jsonObject = new JSONObject("" + json);
            currentChannelName = jsonObject.getString("n");
            LogUtils.d(TAG, " currentChannelName : " + currentChannelName);
            infoText = currentChannelName;
            infoHandler.sendEmptyMessage(0);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "getChannelPF error : " + e);
        }
    }

    /**
     * Strips every space before selecting, so "News 24" is sent as "News24", with channel id -1
     * and only the service name set; it does nothing while the channel adapter is not connected.
     */
    public void playICastByChannelName(String name) {
        if (mDvbTclBinder != null) {
            try {
                LogUtils.d(TAG, "enter playICastByChannelName");
                String serviceName = name.replaceAll(" ", "");
                LogUtils.d(TAG, " playICastByChannelName name : " + serviceName);
                ChannelInfo mChannelInfo = new ChannelInfo();
                mChannelInfo.setChannelId(-1);
                mChannelInfo.setServiceName(serviceName);
                mDvbTclBinder.channelSelect(mChannelInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the caller's list to the remote getOftenWatchChannel; it does nothing while the play
     * adapter is not connected.
     */
    public void getOftenWatchChannel(List<String> oftenWatchChannelList) {
        try {
            if(mDVBPlayBinder != null){
                mDVBPlayBinder.getOftenWatchChannel(oftenWatchChannelList);
                LogUtils.d(TAG, " mDVBPlayBinder.getOftenWatchChannel(oftenWatchChannelList)");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            LogUtils.e(TAG, "getOftenWatchChannel error : " + e);
        }
    }

}
