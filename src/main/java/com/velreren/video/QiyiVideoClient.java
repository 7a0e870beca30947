/*
 * Holds process-wide app state in one eagerly created instance: the application context, device
 * ip, session id, anonymous default user id, start time and a private EventBus. setupWithContext
 * must run exactly once before the other calls. It wires project config, image loading, logging,
 * pingback, passport, TV API and statistics in an order where each step reads config or ids set by
 * an earlier one. initApp then starts startup work and screen monitoring, while startMainActivity,
 * the event methods and the accessors serve the rest of the app.
 */
package com.velreren.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;

import com.velreren.ads.AdsClient;
import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageProvider;
import com.velreren.tvapi.TVApiConfig;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.user.api.PassportHelper;
import com.velreren.user.passport.IPassport;
import com.velreren.user.passport.PassportConfig;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.common.configs.ServerConfig;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.project.AppConfig;
import com.velreren.video.project.Project;
import com.velreren.video.qiyipingback.PingbackServerConfig;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.startup.StartupService;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.system.preference.SystemConfigPreference;
import com.velreren.video.ui.BackgroundManager;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.utils.SysUtils;
import com.velreren.video.utils.ThreadUtils;

import de.greenrobot.event.EventBus;

public class QiyiVideoClient {

    /**
     * Created at class load, so get() never returns null, but most methods still need
     * setupWithContext to have stored a context.
     */
    private static final QiyiVideoClient gInstance = new QiyiVideoClient();
    
    public static final QiyiVideoClient get() {
        return gInstance;
    }

    private Context mAppContext = null;
    private String mDeviceIp = "";
    private String mSessionId = "";
    private String mDefaultUserId = "";
    /**
     * A private bus instance, so only subscribers registered through registerSubscriber receive
     * events posted through postEvent.
     */
    private EventBus mEventBus = new EventBus();
    private boolean mMainActivityStarted = false;

    private boolean mSendStartPingback = false;
    
    /**
     * Set to System.currentTimeMillis() in setupWithContext and stays 0 until then.
     */
    private long mAppStartTime = 0l;
    
    /**
     * 初始化App，初始化在程序中涉及到的全局对象
     */
    public void setupWithContext(Context appContext) {
        // A second call throws even with the same context, because the check only looks at whether
        // mAppContext is already set.
        if (mAppContext != null) {
            throw new IllegalStateException("QVideoClient can be setup only once.");
        }
        mAppContext = appContext;

        setSessionId("");
        setStartTime(System.currentTimeMillis());
        
        // Project must be set up first, because every later step reads Project.get().getConfig().
        Project.setupWithContext(mAppContext);
        BackgroundManager.setupWithContext(mAppContext);
        
        NetWorkManager.getInstance().initNetWorkManager(mAppContext);
        
        AppConfig appCfg = Project.get().getConfig();

        IImageProvider provider = ImageProviderApi.getImageProvider();
        // The provider is initialized before its decode config is changed; on low-memory devices
        // ARGB_4444 uses two bytes per pixel, half of ARGB_8888.
        provider.initialize(mAppContext);
        boolean isLowMemoryDevice = appCfg.isLowMemoryDevice();
        if (isLowMemoryDevice) {
            LogUtils.i("QiyiVideoClient", "set ImageProvider,isLowMemoryDevice:" + isLowMemoryDevice);
            ImageProviderApi.getImageProvider().setDecodeConfig(Bitmap.Config.ARGB_4444);
        }
        // set debug model
        LogUtils.setDebug(appCfg.debugMode());
        initPingback(mAppContext);
        // init thread utils
        ThreadUtils.init();
        
        StartupService.addDataPreload(appCfg.getDataPreload(this));

        // The passport domain is set before the passport is asked for the anonymous id, which is
        // requested with the Ethernet and Wi-Fi MAC addresses.
        PassportConfig.setDomain(Project.get().getConfig().getDomainName());
        
        IPassport pp = PassportHelper.getInstance().getPassport();
        String defaultid = pp.getAnonymity(SysUtils.getEthMAC(), SysUtils.getWifiMAC(appContext));
        // The id is stored first, so getDefaultUserId returns the same value the TV API receives
        // as its user id.
        setDefaultUserId(defaultid);
        initTVApi(defaultid);
        // getApplicationContext passes its check here because mAppContext was assigned at the
        // start of this method.
        TVApi.setContext(getApplicationContext());
        TVApi.setM3u8SignLocal(false);
        
        initBaiduStatistics();
        
        String domainName = Project.get().getConfig().getDomainName();
        // The ads suffix is set only when the configured domain is non-empty.
        if (!StringUtils.isEmpty(domainName)) {
            AdsClient.setTvSuffix(domainName);
        }
    }
    
    /**
     * Expects setupWithContext to have run, since it registers the screen receiver on mAppContext,
     * which is null before setup.
     */
    public void initApp() {
        StartupService.start();
        registerScreenReceiver(mAppContext);
    }

    /**
     * Public so the TV API user id can be set again with another id; each call also creates the
     * register key again from the MAC address, the VRS UUID and the version string.
     */
    public void initTVApi(String userid) {
        TVApiConfig.setDomain(Project.get().getConfig().getDomainName());
    	
        String mac_address = SysUtils.getMacAddr();
        TVApi.setDebugEnable(ServerConfig.isTVApiDebugEnabled());
        TVApi.setUserId(userid);
        TVApi.createRegisterKey(mac_address, Project.get().getConfig().getVrsUUID(), Project.get().getConfig().getVersionString());
        TVApi.setOSVersion(Build.VERSION.RELEASE.toString());
        TVApi.setYinheCheckFlag(Project.get().getConfig().shouldAuthMac());
    }

    private void initPingback(Context cxt) {

        // The pingback domain is set before QiyiPingBack.init; the user id comes from saved
        // passport preferences and the first-launch flag from the system config preference.
        PingbackServerConfig.setDomain(Project.get().getConfig().getDomainName());

        String appVersion = SysUtils.getClientVersion(cxt);
        String deviceId = Project.get().getConfig().getVrsUUID();
        String userId = PassportPreference.getUID(cxt);
        boolean isFirstLaunch = SystemConfigPreference.isNewUser(cxt);

        QiyiPingBack.get().init(cxt, isFirstLaunch, appVersion, deviceId, Project.get().getConfig().getPingbackP2());
        QiyiPingBack.get().setPassportId(userId);
        QiyiPingBack.get().isSupportYinHePingback(Project.get().getConfig().isLitchi());
    }

    /**
     * Guards getApplicationContext and startMainActivity, throwing IllegalStateException until
     * setupWithContext has run.
     */
    private void ensureAppContext() {
        if (mAppContext == null) {
            throw new IllegalStateException("QVideoClient has not been setup.");
        }
    }

    public Context getApplicationContext() {
        ensureAppContext();
        return mAppContext;
    }
    
    public long getStartTime() {
        return mAppStartTime;
    }

    private void setStartTime(long startTime) {
        mAppStartTime = startTime;
    }
    
    public String getDeviceIp() {
        return mDeviceIp;
    }

    public void setDeviceIp(String ip) {
        mDeviceIp = ip;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionid) {
        mSessionId = sessionid;
    }

    public void notifyMainActivityStarted(boolean started) {
        LogUtils.i("QiyiVideoClient", "notifyMainActivityStarted,started:"+started);
        // startMainActivity reads this flag to skip relaunching, and it stays true until a caller
        // passes false.
        mMainActivityStarted = started;
    }

    public void startMainActivity(SourceType type) {
        LogUtils.i("QiyiVideoClient", "startMainActivity,is mainActivityStarted:"+mMainActivityStarted);
        ensureAppContext();
        
        // launch invisible logic：1  if main activity is created:  only bring main activity to front , no need to set other parameters.
        if (!mMainActivityStarted
        		// launch invisible logic：2 for Home version :  don't start main activity
                && !Project.get().getConfig().isHomeVersion()
                //launch invisible logic：3 app should exit after interplay:  don't start main activity
                && !Project.get().getConfig().shouldExitAppAfterInterplay(type)) {
            String packageName = mAppContext.getPackageName();
            LogUtils.i("QiyiVideoClient", "startMainActivity,packageName:"+packageName);
            IntentUtils.startAppByPackageName(mAppContext, packageName);
        }
    }

    public void registerSubscriber(Object subscriber, String receiveMethodName) {
        // Uses the EventBus overload that takes the name of the receiving method, so the
        // subscriber's handler must carry that name.
        mEventBus.register(subscriber, receiveMethodName);
    }

    public void unregisterSubscriber(Object subscriber) {
        mEventBus.unregister(subscriber);
    }

    public void postEvent(Object event) {
        mEventBus.post(event);
    }

    public boolean hasSendStartPingback() {
        return mSendStartPingback;
    }
    
    public void setSendStartPingback(boolean sent) {
        this.mSendStartPingback = sent;
    }

    /**
     * Registered for both screen-on and screen-off, but only screen-on does work: it forwards the
     * event to the project config and calls setPhoneContectFlag(false) on the pingback.
     */
    private BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                Project.get().getConfig().onScreenOnEvent(context);
                QiyiPingBack.get().setPhoneContectFlag(false);
            }
        }
    };

    private void registerScreenReceiver(Context context) {
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(mScreenReceiver, screenFilter);
    }

    public String getDefaultUserId() {
    	return mDefaultUserId;
    }
    
    public void setDefaultUserId(String userid) {
    	mDefaultUserId = userid;
    }
    
    /*
     * 百度统计
     */
     private void initBaiduStatistics() {
         // 百度统计
         BaiduStat baiduStat = BaiduStat.get();
         // Passes the VRS UUID and whether the config allows sending Baidu statistics.
         baiduStat.init(mAppContext, Project.get()
                 .getConfig().getVrsUUID(), 600, Project.get()
                 .getConfig().isSendBaiduStat());
     }
}
