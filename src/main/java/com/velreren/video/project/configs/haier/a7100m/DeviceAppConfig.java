/*
 * Configures the launcher for one device model by overriding the base app config, mostly with
 * constants and resource ids for home layout, app ordering, channel filtering and voice commands.
 * getDataPreload, onStartup and getIntent also change shared state. The upgrade check answers true
 * only once per instance through mHasCheckedUpgrade. getIntent consumes the inherited mIntentFlag,
 * so a flag applies to a single intent. Several members read the inherited context, so it must be
 * set before they are called.
 */
package com.velreren.video.project.configs.haier.a7100m;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.velreren.multiscreen.dmr.logic.MSIcon;
import com.velreren.tv.voice.service.IVoiceListener;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.player.ui.LoadingInfo;
import com.velreren.video.project.AppConfig;
import com.velreren.video.project.configs.haier.common.cinema.view.WeekendGallery;
import com.velreren.video.project.configs.haier.common.logic.WeekendStateController;
import com.velreren.video.project.configs.haier.common.voice.VoiceNotifier;
import com.velreren.video.ui.home.request.DataPreload;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.voice.feature.global.OpenAllAppListener;
import com.velreren.video.voice.feature.global.OpenAllChannelListener;
import com.velreren.video.voice.feature.global.OpenNewsListener;
import com.velreren.video.voice.feature.global.OpenPlayHistoryListener;
import com.velreren.video.voice.feature.global.OpenSearchListener;
import com.velreren.video.voice.feature.global.OpenWeekendListener;
import com.velreren.video.voice.feature.setting.OpenAboutListener;
import com.velreren.video.voice.feature.setting.OpenAccountListener;
import com.velreren.video.voice.feature.setting.OpenBackgroundListener;
import com.velreren.video.voice.feature.setting.OpenFavoriteListener;
import com.velreren.video.voice.feature.setting.OpenFeedbackListener;
import com.velreren.video.voice.feature.setting.OpenHelpListener;
import com.velreren.video.voice.feature.setting.OpenMultiScreenListener;
import com.velreren.video.voice.feature.setting.OpenNetSpeedListener;
import com.velreren.video.voice.feature.setting.OpenNetworkListener;
import com.velreren.video.voice.feature.setting.OpenPlayListener;
import com.velreren.video.voice.feature.setting.OpenUpgradeListener;
import com.velreren.video.weekendmovie.logic.WeekendActionManager;
import com.velreren.video.weekendmovie.widget.AbsWeekendView;

import java.util.ArrayList;
import java.util.List;

public class DeviceAppConfig extends AppConfig
{

    private static final String HOME_JSON_HAIER = "home/haier/a7100m/home_launcher.json";
    /**
     * Set by the first shouldStartOTAUpgradeCheck call and never cleared, so it lasts as long as
     * this config instance.
     */
    private boolean mHasCheckedUpgrade = false;
    
    @Override
    public Boolean shouldShowVolume()
    {
        return false;
    }
    
    @Override
    public boolean shouldStartOTAUpgradeCheck()
    {
        // The first call flips the flag and returns true, and every later call returns false. For
        // example, three calls return true, false, false.
        boolean ret = true;
        if (!mHasCheckedUpgrade) {
            mHasCheckedUpgrade = true;
        } else {
            ret = false;
        }
        return ret;
    }
    
    @Override
    public boolean isAddOffLine()
    {
        return false;
    }
    
    @Override
    public String getHomeJsonPath()
    {
        return HOME_JSON_HAIER;
    }
    
    @Override
    public int getDefaultTabIndex()
    {
        return 0;
    }
    
    @Override
    public boolean isAddWeekendmovie()
    {
        return true;
    }

    
    @Override
    public DataPreload getDataPreload(QiyiVideoClient qVideoClient) 
    {
        // Registers the USB state listener of a newly created weekend state controller each time
        // this is called. It then delegates to the base implementation for the preload object
        // itself.
        WeekendActionManager.setUsbDeviceStateListener(mContext, WeekendStateController.getNewInstance(mContext).getUsbDeviceStateListener());
    	return super.getDataPreload(qVideoClient);
    }
    
    @Override
    public int getAppCountShowInHome()
    {
        return 17;
    }
    
    @Override
    public AbsWeekendView getWeekendView(Context context)
    {
        return new WeekendGallery(context);
    }
    
    @Override
    public int[] getChannelFilter() {
        // Eleven channel ids, returned in a new array on each call, so a caller that modifies it
        // does not affect later calls.
        return new int[] { 23, 27, 31, 33, 34, 35, 36, 37, 38, 39, 63 };
    }
    
    @Override
    public int getCountInChannelTab() {
        return 12;
    }
    
    @Override
    public int getRetainDaysForCinema()
    {
        return 30;
    }
    
    @Override
    public View getPlayerLoadingView(Context context, SourceType playType,
            LoadingInfo loadingInfo)
    {
        // the skyworth loading layout is used for every play type
        int layoutResId = R.layout.skyworth_player_loadingscreen;
        // Inflated with a null parent, so the root's layout params are not applied until the
        // caller attaches the view. playType and loadingInfo are not read.
        return LayoutInflater.from(context).inflate(layoutResId, null);
    }
    
    @Override
    public int[] getHelpImageIds()
    {
        // Two help images, returned in the order listed.
        return new int[]{ 
        	R.drawable.haier_home_help_1,
        	R.drawable.haier_home_help_2, 
            };
    }
    
    @Override
    public synchronized Intent getIntent() {
        Intent it = new Intent();
        LogUtils.e(DeviceAppConfig.class.getName(), "mIntentFlag--aa:" + mIntentFlag);
        // Only a positive flag value is applied; zero or the -1 reset value leaves the intent
        // without flags.
        if (mIntentFlag > 0) {
            it.setFlags(mIntentFlag);
        }
        // Resetting after each read means a flag set elsewhere affects only the next intent. A
        // second call returns an intent without flags until mIntentFlag is set again. synchronized
        // keeps the read and reset together when threads call concurrently.
        mIntentFlag = -1;
        LogUtils.e(DeviceAppConfig.class.getName(), "mIntentFlag--bb:" + mIntentFlag);
        return it;
    }
    
    @Override
    public int getDefaultAlbumCoverLand()
    {
        return R.drawable.ic_gallery_item_land_default_gitv;
    }
    
    @Override
    public int getDefaultAlbumCoverPort()
    {
        return R.drawable.ic_gallery_item_port_default_gitv;
    }
    
    @Override
    public String[] getRecommendAppPackageNames()
    {
        String[] fixedApps = {
            "cn.haier.haier.tvs805.vstoresubclient"
        };
        return fixedApps;
    }
    
    @Override
    public int[] getRecommendAppImages()
    {
        return new int[] {
            R.drawable.haier_home_app_image_left_1,
            R.drawable.haier_home_app_image_left_2,
            R.drawable.haier_home_app_image_left_3
        };
    }
    
    @Override
    public String[] getDefaultAppOrder()
    {
        // The package returned by getMarketPackageName heads the list, ahead of fourteen other
        // packages.
        String[] defaultAppOrder = {
            "cn.haier.haier.tvs805.vstoresubclient",
            "com.tencent.tvgamehall",
            "com.skyworth.vipclub",
            "com.baidu.tv.app",
            "com.pokercity.lobbytv",
            "com.rainbow",
            "com.tencent.QQVideo",
            "com.trans.gamehall",
            "app.android.applicationxc",
            "org.chromium.caster_receiver_apk",
            "com.galdarix.calendar",
            "com.rockitv.android",
            "com.baidu.BaiduMap.tv",
            "com.douguo.recipetv",
            "com.ifeng.weather"
        };
        return defaultAppOrder;
    }
    
    @Override
    public boolean isSupportVoice() {
        return true;
    }
    @Override
    public IVoiceListener[] getVoiceFeatures() {
        // Builds seventeen new listeners on every call, each bound to the current context, so an
        // array from an earlier call keeps its own instances.
        return new IVoiceListener[] {
                new OpenPlayListener(getContext()),
                new OpenBackgroundListener(getContext()),
                new OpenFavoriteListener(getContext()),
                new OpenMultiScreenListener(getContext()),
                new OpenFeedbackListener(getContext()),
                new OpenAccountListener(getContext()),
                new OpenNetworkListener(getContext()),
                new OpenUpgradeListener(getContext()),
                new OpenNetSpeedListener(getContext()),
                new OpenHelpListener(getContext()),
                new OpenAboutListener(getContext()),
                new OpenAllAppListener(getContext()),
                new OpenAllChannelListener(getContext()),
                new OpenPlayHistoryListener(getContext()),
                new OpenNewsListener(getContext()),
                new OpenSearchListener(getContext()),
                new OpenWeekendListener(getContext()) };
    }
    @Override
    public void onStartup() {
        // Base startup runs before the voice notifier is initialized with the context.
        super.onStartup();
        VoiceNotifier.initialize(getContext());

    }
    @Override
    public boolean shouldChangeSurfaceFormat() {
        return true;
    }
    @Override
    public boolean isUsingQiyiSettingsOutSide() {
        return true;
    }
    @Override
    public boolean isCheckPushVipVideo()
    {
        return false;
    }
    @Override
    public void setGlobalDialogType(Dialog dialog) {
        // Raises the dialog to the system alert window type so it can appear above other windows.
        // On Android this type needs the system alert window permission, and the dialog's window
        // must be non-null here.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }
    @Override
    public String[] getNotShowPackages() {
        // A new array holding one package name on each call.
        return new String[] {
                "com.android.speechrecorder" };
    }
    @Override
    public String getMultiScreenName() {
        // Resolved from a string resource on each call, so it follows the current locale and needs
        // mContext to be set.
        return mContext.getString(R.string.haier_tv_name);
    }
    
    @Override
    public List<MSIcon> getMultiScreenIconList() {
        // A new list on each call; both icons share the same three leading arguments and differ
        // only in the image URL.
        List<MSIcon> list = new ArrayList<MSIcon>();
        
        list.add(createMultiScreenIcon("8", 165, 100, "http://pic2.qiyipic.com/common/20140922/524493d1c3ac4a9b9f8146dde4b2e4a2.png"));
        list.add(createMultiScreenIcon("8", 165, 100, "http://pic3.qiyipic.com/common/20140922/0a7b464f59984d7aadffec679da9945b.png"));
        return list;
    }

    @Override
    public boolean isEnableDolby() {
        return false;
    }
    
    @Override
    public String getMarketPackageName() 
    {
        // The same package that leads getDefaultAppOrder and is the only entry of
        // getRecommendAppPackageNames.
        return "cn.haier.haier.tvs805.vstoresubclient";
    }
}
