/*
 * Supplies this device's answers to the inherited AppConfig hooks. Most hooks return fixed flags,
 * counts, resource ids or package lists, and a few have behaviour. Startup initializes the voice
 * notifier. The launcher check reads the system setting inhomemode and, unless it equals 1, starts
 * a fixed settings RootActivity through backToTv. The outcome of that check is kept in
 * mIsFristStartLauncher and decides whether setPlayBackSource switches the input through
 * RTK2995dTvapi, while getIntent hands out the inherited mIntentFlag once and then clears it.
 */
package com.velreren.video.project.configs.haier.RTKa7100L.rtk2995d;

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

public class DeviceAppConfig extends AppConfig
{
    /**
     * Set only by checkShouldEnterLaucnher, true when inhomemode is 1; setPlayBackSource reads it,
     * so that check has to run first for the flag to carry any meaning.
     */
    private boolean mIsFristStartLauncher = false;
    /**
     * Input id that setPlayBackSource passes to RTK2995dTvapi.setSourceInput.
     */
    private final int SOURCE_PLAYBACK = 24;
    private static final String HOME_JSON_HAIER = "home/haier/rtk/rtk2995d/home_launcher.json";

    /**
     * Cleared at the end of the first setPlayBackSource call, so only that first call can ever be
     * skipped.
     */
    private boolean mIsFirstSetPlaybackSource = true;

    @Override
    public Boolean shouldShowVolume()
    {
        return false;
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
        return false;
    }

    @Override
    public int[] getHelpImageIds()
    {
        return new int[] { R.drawable.haier_home_help_1, R.drawable.haier_home_help_2 };
    }

    /**
     * Registers the USB device state listener taken from a fresh WeekendStateController, then
     * delegates unchanged to the inherited preload.
     */
    @Override
    public DataPreload getDataPreload(QiyiVideoClient qVideoClient)
    {
        WeekendActionManager.setUsbDeviceStateListener(mContext, WeekendStateController
                .getNewInstance(mContext).getUsbDeviceStateListener());
        return super.getDataPreload(qVideoClient);
    }

    @Override
    public boolean isLowMemoryDevice()
    {
        return true;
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
    public int[] getChannelFilter()
    {
        return new int[] { 23, 27, 31, 33, 34, 35, 36, 37, 38, 39, 63 };
    }

    @Override
    public int getCountInChannelTab()
    {
        return 12;
    }

    @Override
    public int getRetainDaysForCinema()
    {
        return 14;
    }

    @Override
    public View getPlayerLoadingView(Context context, SourceType playType, LoadingInfo loadingInfo)
    {
        int layoutResId = R.layout.skyworth_player_loadingscreen;
        return LayoutInflater.from(context).inflate(layoutResId, null);
    }

    /**
     * Builds a new Intent carrying the inherited mIntentFlag only when it is positive, then sets
     * the flag to -1 so later calls return a plain Intent until something sets it again;
     * synchronized so two callers cannot both take the same flag.
     */
    @Override
    public synchronized Intent getIntent()
    {
        Intent i = new Intent();
        LogUtils.e(DeviceAppConfig.class.getName(), "mIntentFlag--aa:" + mIntentFlag);
        if (mIntentFlag > 0)
            i.setFlags(mIntentFlag);

        mIntentFlag = -1;
        LogUtils.e(DeviceAppConfig.class.getName(), "mIntentFlag--bb:" + mIntentFlag);
        return i;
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
        String[] fixedApps = { "cn.haier.mooka.tv2995.vstoresubclient" };
        return fixedApps;
    }

    @Override
    public int[] getRecommendAppImages()
    {
        return new int[] { R.drawable.haier_home_mooka_app_image_left_1,
                R.drawable.haier_home_app_image_left_2, R.drawable.haier_home_app_image_left_3 };
    }

    @Override
    public String[] getDefaultAppOrder()
    {
        String[] defaultAppOrder = { "cn.haier.mooka.tv2995.vstoresubclient",
                "com.tencent.tvgamehall", "com.rainbow", "com.trans.gamehall",
                "app.android.applicationxc", "com.rockitv.android", "com.lovesport.collection",
                "com.fanshi.tvpicnews", "com.hrtvbic.usb.S6A818",
                "org.chromium.caster_receiver_apk_game" };
        return defaultAppOrder;
    }

    @Override
    public String getMarketPackageName()
    {
        return "cn.haier.mooka.tv2995.vstoresubclient";
    }

    @Override
    public String[] getNotShowPackages()
    {
        String[] pkgs = { "com.android.providers.downloads.ui", "com.adobe.flashplayer" };
        return pkgs;
    }

    @Override
    public String getMultiScreenName()
    {
        return "Haier-GITV";
    }

    /**
     * Builds a new two-icon list through the inherited createMultiScreenIcon, both icons sharing
     * the same leading arguments and differing only in image address.
     */
    @Override
    public List<MSIcon> getMultiScreenIconList()
    {
        List<MSIcon> list = new ArrayList<MSIcon>();
        list.add(createMultiScreenIcon("8", 165, 100,
                "http://pic2.images.example/common/20140922/524493d1c3ac4a9b9f8146dde4b2e4a2.png"));
        list.add(createMultiScreenIcon("8", 165, 100,
                "http://pic3.images.example/common/20140922/0a7b464f59984d7aadffec679da9945b.png"));

        return list;
    }

    @Override
    public boolean isSupportVoice()
    {
        return false;
    }

    /**
     * Runs the inherited startup first, then initializes VoiceNotifier with getContext().
     */
    @Override
    public void onStartup()
    {
         super.onStartup();

        VoiceNotifier.initialize(getContext());
    }

    @Override
    public boolean isUsingQiyiSettingsOutSide()
    {
        return true;
    }
    /**
     * Raises the dialog window to TYPE_SYSTEM_ALERT so it can appear above other apps; getWindow
     * is dereferenced directly, so the dialog must already have a window.
     */
    @Override
    public void setGlobalDialogType(Dialog dialog)
    {
         dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }
    @Override
    public boolean shouldBackToTv()
    {
        return true;
    }
    @Override  
    public boolean isEnableDolby()
    {
        return false;
    }
    /**
     * Starts the fixed settings RootActivity in a new task, which a non-Activity context requires;
     * any failure, such as the component being absent, is only printed and the caller carries on.
     */
    @Override
    public void backToTv(Context context)
    {
         try {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cp = new ComponentName("com.galdarix.settings", "com.galdarix.settings.RootActivity");
                intent.setComponent(cp);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            } 
    }
    /**
     * Always returns true; the setting only decides whether backToTv is also triggered. Example:
     * inhomemode 0, or unset and read as the default 0, leaves mIsFristStartLauncher false and
     * launches the TV activity, while 1 sets it true and launches nothing.
     */
    @Override
    public boolean checkShouldEnterLaucnher()
    {
         int homemode = Settings.System.getInt(mContext.getContentResolver(), "inhomemode", 0);
         mIsFristStartLauncher = (homemode == 1);
         LogUtils.d("AppConfig", "checkShouldEnterLaucnher(),inhomemode=" + homemode 
                + ",mIsFirstStartTV=" + mIsFristStartLauncher);
         
         if (!mIsFristStartLauncher)
             backToTv(mContext);
         
         return true;
    }
    /**
     * Skips only the very first call when the launcher was not entered in home mode; every other
     * call sets SOURCE_PLAYBACK. Example: with inhomemode 0 the first call does nothing and the
     * second sets input 24, while with inhomemode 1 the input is set from the first call.
     */
    @Override
    public void setPlayBackSource()
    {
        LogUtils.d("AppConfig", "setPlayBackSource(),mIsFirstSetPlaybackSource=" + mIsFirstSetPlaybackSource +
                 ",mIsFirstStartTV=" + mIsFristStartLauncher);
        if (mIsFristStartLauncher || !mIsFirstSetPlaybackSource)
            new RTK2995dTvapi(mContext).setSourceInput(this.SOURCE_PLAYBACK);
        
        mIsFirstSetPlaybackSource = false;
    }
    @Override
    public boolean isPlayNewsFullScreen()
    {
        return true;
    }
}
