/*
 * Supplies this model's answers to the AppConfig queries: home layout file, tab and channel
 * settings, app lists, artwork and feature switches. Most overrides return constants; the stateful
 * part is the startup flow. checkShouldEnterLaucnher reads the system "inhomemode" setting into
 * mIsFristStartLauncher and leaves the app via backToTv when the value is not 1. setPlayBackSource
 * later reads that flag together with mIsFirstSetPlaybackSource to decide whether to switch the TV
 * input. getIntent hands out the inherited mIntentFlag once and then resets it.
 */
package com.velreren.video.project.configs.haier.RTKa7100L.rtk2995d.cinema;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.velreren.multiscreen.dmr.logic.MSIcon;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.player.ui.LoadingInfo;
import com.velreren.video.project.AppConfig;
import com.velreren.video.project.configs.haier.RTKa7100L.rtk2995d.RTK2995dTvapi;
import com.velreren.video.project.configs.haier.common.cinema.view.WeekendGallery;
import com.velreren.video.project.configs.haier.common.logic.WeekendStateController;
import com.velreren.video.project.configs.haier.common.voice.VoiceNotifier;
import com.velreren.video.ui.home.request.DataPreload;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.weekendmovie.logic.WeekendActionManager;
import com.velreren.video.weekendmovie.widget.AbsWeekendView;

import java.util.ArrayList;
import java.util.List;

public class DeviceAppConfig extends AppConfig {
    private static final String HOME_JSON_HAIER = "home/haier/rtk/rtk2995d/cinema/home_launcher.json";
    /**
     * Input id passed to RTK2995dTvapi.setSourceInput when switching to playback.
     */
    private final int SOURCE_PLAYBACK= 24;
    /**
     * Only written by checkShouldEnterLaucnher; it stays false until that runs, which changes what
     * setPlayBackSource does.
     */
    private boolean mIsFristStartLauncher = false;// 是否开机启动
    /**
     * Cleared after the first setPlayBackSource call so that later calls always switch input.
     */
    private boolean mIsFirstSetPlaybackSource = true;
    
    @Override
    public Boolean shouldShowVolume() {
        return false;
    }
    
    @Override
    public boolean isAddOffLine() {
        return false;
    }

    @Override
    public String getHomeJsonPath() {
        return HOME_JSON_HAIER;
    }

    @Override
    public int getDefaultTabIndex() {
        return 0;
    }
    
    @Override
    public boolean isAddWeekendmovie() {
        return true;
    }

    @Override
    public int[] getHelpImageIds() {
        return new int[] {
                R.drawable.haier_home_help_1, R.drawable.haier_home_help_2
        };
    }
    
    @Override
    public DataPreload getDataPreload(QiyiVideoClient qVideoClient) {
        // Registers the weekend-movie USB listener each time preload data is requested, then
        // returns the base preload unchanged.
        WeekendActionManager.setUsbDeviceStateListener(mContext,
                WeekendStateController.getNewInstance(mContext).getUsbDeviceStateListener());
        return super.getDataPreload(qVideoClient);
    }
    
    @Override
    public boolean isLowMemoryDevice() {
        return true;
    }

    @Override
    public int getAppCountShowInHome() {
        return 17;
    }

    @Override
    public AbsWeekendView getWeekendView(Context context) {
        return new WeekendGallery(context);
    }

    @Override
    public int[] getChannelFilter() {
        // Returns a fresh array on every call, so callers may modify it without affecting later
        // results.
        return new int[] {23 ,27 ,31 ,33 ,34 ,35 ,36 ,37 ,38 ,39, 63};
    }

    @Override
    public int getCountInChannelTab() {
        return 12;
    }

    @Override
    public int getRetainDaysForCinema() {
        return 30;
    }
    
    @Override    
    public View getPlayerLoadingView(Context context, SourceType playType, LoadingInfo loadingInfo) {       
        // Inflating with a null parent means the root layout attributes from the XML are not
        // applied until a caller attaches the view.
        return LayoutInflater.from(context).inflate(R.layout.skyworth_player_loadingscreen, null);
    }
    
    /**
     * Reading and resetting mIntentFlag is one-shot. A positive flag is applied to this Intent,
     * then the field becomes -1, so the next call returns a flagless Intent unless the flag is set
     * again. Zero or negative values add no flags. synchronized keeps the read and the reset
     * together against other synchronized callers on this object.
     */
    @Override
    public synchronized Intent getIntent() {
        Intent i = new Intent();
        LogUtils.e(DeviceAppConfig.class.getName(),"mIntentFlag--aa:"+mIntentFlag);
        if (mIntentFlag > 0) {
            i.setFlags(mIntentFlag);
        }
        mIntentFlag = -1;
        LogUtils.e(DeviceAppConfig.class.getName(),"mIntentFlag--bb:"+mIntentFlag);
        return i;
    }
    @Override
    public int getDefaultAlbumCoverLand() {
        return R.drawable.ic_gallery_item_land_default_gitv;
    }
    @Override
    public int getDefaultAlbumCoverPort() {
        return R.drawable.ic_gallery_item_port_default_gitv;
    }
    
    @Override
    public String[] getRecommendAppPackageNames() {
        // The same package as getMarketPackageName and the first entry of getDefaultAppOrder.
        String [] fixedApps={"cn.haier.haier.tv2995.vstoresubclient"};
        return fixedApps;
    }
    
    @Override
    public int[] getRecommendAppImages() {
        return new int[]{
                R.drawable.haier_home_app_image_left_1,
                R.drawable.haier_home_app_image_left_2,
                R.drawable.haier_home_app_image_left_3,
        };
    }
            
    @Override
    public String[] getDefaultAppOrder() {
        String [] defaultAppOrder = {
                "cn.haier.haier.tv2995.vstoresubclient",
                "com.tencent.tvgamehall",
                "com.rainbow",
                "com.trans.gamehall",
                "app.android.applicationxc",
                "com.rockitv.android",
                "com.lovesport.collection",
                "com.fanshi.tvpicnews",
                "com.hrtvbic.usb.S6A818",
                "org.chromium.caster_receiver_apk_game"
        };
        return defaultAppOrder;
    }
    @Override
    public String getMultiScreenName() {
        return "Haier-GITV";
    }
    
    @Override
    public List<MSIcon> getMultiScreenIconList() {
        List<MSIcon> list = new ArrayList<MSIcon>();
        list.add(createMultiScreenIcon("8",165,100,"http://pic2.qiyipic.com/common/20140922/524493d1c3ac4a9b9f8146dde4b2e4a2.png"));
        list.add(createMultiScreenIcon("8",165,100,"http://pic3.qiyipic.com/common/20140922/0a7b464f59984d7aadffec679da9945b.png"));
        return list;
    }
    
    @Override
    public String getMarketPackageName() {
        return "cn.haier.haier.tv2995.vstoresubclient";
    }
    
    @Override
    public String[] getNotShowPackages() {
        // 下载管理和Adobe播放器不向用户展示
        return new String[] {
                "com.android.providers.downloads.ui",
                "com.adobe.flashplayer"
        };
    }

    @Override
    public boolean isSupportVoice() {
        return false;
    }
    
    @Override
    public void onStartup() {
        super.onStartup();
        // Initializes VoiceNotifier once the base startup work has finished.
        VoiceNotifier.initialize(getContext());
    }
    
    @Override
    public boolean isUsingQiyiSettingsOutSide() {
        return true;
    }
    
    @Override
    public void setGlobalDialogType(Dialog dialog) {
        // TYPE_SYSTEM_ALERT lets the dialog appear above other apps' windows, and Android requires
        // the SYSTEM_ALERT_WINDOW permission for that type. The dialog must already have a window.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    @Override
    public boolean shouldBackToTv() {
        return true;
    }

    @Override
    public void backToTv(Context context) {
        try {
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as mContext
            // in checkShouldEnterLaucnher. Any failure, including a missing target activity, is
            // only printed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.galdarix.settings", "com.galdarix.settings.RootActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public boolean checkShouldEnterLaucnher() {
        // A missing setting reads as 0. Only the value 1 counts as a launcher start; any other
        // value sends the user back via backToTv, yet the method returns true in both cases.
        int isTvLauncherFlag = Settings.System.getInt(mContext.getContentResolver(),
                "inhomemode", 0);
        mIsFristStartLauncher = (isTvLauncherFlag == 1) ? true : false;
        LogUtils.d("AppConfig",
                "checkShouldEnterLaucnher(),inhomemode=" + isTvLauncherFlag + ",mIsFirstStartTV="
                        + mIsFristStartLauncher);
        if (!mIsFristStartLauncher) {
            backToTv(mContext);   
        }
        return true;
    }
    
    @Override
    public boolean isEnableDolby() {
        return false;
    }
    
    
    @Override
    public void setPlayBackSource() {         
        // Example: with inhomemode 0, the first call only clears mIsFirstSetPlaybackSource and the
        // second call switches to input 24; with inhomemode 1, every call switches. This relies on
        // checkShouldEnterLaucnher having run earlier.
        LogUtils.d("AppConfig", "setPlayBackSource(),mIsFirstSetPlaybackSource=" + mIsFirstSetPlaybackSource
                 + ",mIsFirstStartTV=" + mIsFristStartLauncher);
           
        // 开机启动或非首次调用时切换到播放信源
        if (mIsFristStartLauncher || !mIsFirstSetPlaybackSource)
            (new RTK2995dTvapi(mContext)).setSourceInput(SOURCE_PLAYBACK);
        mIsFirstSetPlaybackSource = false;
           
    }
    
    @Override
    public boolean isPlayNewsFullScreen() {
        return true;
    }
}
