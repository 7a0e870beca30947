/*
 * Supplies the device-specific settings that the shared AppConfig base reads: fixed flags, layout
 * counts, resource IDs, app package lists and voice features, plus a few methods that do real
 * work. Two pieces of state are used once: the upgrade-check flag is consumed by its first read,
 * and the intent flag is reset every time getIntent runs. getDataPreload registers a USB device
 * listener before delegating to the base preload, and onStartup initializes voice notifications
 * after the base startup. getVideoViewScale derives a scale from a system property that describes
 * the output resolution.
 */
package com.velreren.video.project.configs.haier.AMLa7100L.hk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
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
import com.velreren.video.project.configs.haier.common.voice.TvSourceVoice;
import com.velreren.video.project.configs.haier.common.voice.VoiceNotifier;
import com.velreren.video.ui.home.request.DataPreload;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.utils.SysUtils;
import com.velreren.video.voice.feature.global.OpenAllAppListener;
import com.velreren.video.voice.feature.global.OpenAllChannelListener;
import com.velreren.video.voice.feature.global.OpenNewsListener;
import com.velreren.video.voice.feature.global.OpenPlayHistoryListener;
import com.velreren.video.voice.feature.global.OpenSearchListener;
import com.velreren.video.voice.feature.global.OpenWeekendListener;
import com.velreren.video.voice.feature.setting.OpenAboutListener;
import com.velreren.video.voice.feature.setting.OpenAccountListener;
import com.velreren.video.voice.feature.setting.OpenAudioListener;
import com.velreren.video.voice.feature.setting.OpenBackgroundListener;
import com.velreren.video.voice.feature.setting.OpenBrightnessListener;
import com.velreren.video.voice.feature.setting.OpenFavoriteListener;
import com.velreren.video.voice.feature.setting.OpenMultiScreenListener;
import com.velreren.video.voice.feature.setting.OpenNetSpeedListener;
import com.velreren.video.voice.feature.setting.OpenNetworkListener;
import com.velreren.video.voice.feature.setting.OpenPlayListener;
import com.velreren.video.voice.feature.setting.OpenUpgradeListener;
import com.velreren.video.weekendmovie.logic.WeekendActionManager;
import com.velreren.video.weekendmovie.widget.AbsWeekendView;

import java.util.ArrayList;
import java.util.List;

public class DeviceAppConfig extends AppConfig {
    /**
     * Set by the first shouldStartOTAUpgradeCheck call and never cleared, so this instance
     * requests the upgrade check at most once.
     */
    private boolean mHasCheckedUpgrade = false;

    @Override
    public Boolean shouldShowVolume() {
        return false;
    }

    /**
     * Returns true only on the first call.
     */
    @Override
    public boolean shouldStartOTAUpgradeCheck() {
        if (!mHasCheckedUpgrade) {
            mHasCheckedUpgrade = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean isAddOffLine() {
        return false;
    }

    /**
     * Asset-relative path of the home layout JSON for this device variant, handed out unchanged by
     * getHomeJsonPath.
     */
    private static final String HOME_JSON_HAIER = "home/haier/aml7100l/hk/home_launcher.json";

    @Override
    public String getHomeJsonPath() {
        return HOME_JSON_HAIER;
    }

    @Override
    public int getDefaultTabIndex() {
        return 0;
    }

    @Override
    public int[] getHelpImageIds() {
        return new int[] { R.drawable.haier_home_help_1, R.drawable.haier_home_help_2 };
    }

    @Override
    public DataPreload getDataPreload(
            QiyiVideoClient qVideoClient) {
        // As a side effect of building the preload, registers with WeekendActionManager the
        // listener from WeekendStateController.getNewInstance(mContext); the base class then
        // builds the DataPreload, so every call registers another controller's listener first.
        WeekendActionManager.setUsbDeviceStateListener(mContext,
            WeekendStateController.getNewInstance(mContext)
                .getUsbDeviceStateListener());
        return super.getDataPreload(qVideoClient);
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
        // Returns a new array on each call, so a caller that modifies it does not affect later
        // calls.
        return new int[] {23, 27, 31, 33, 34, 35, 36, 37, 38, 39, 63};
    }

    @Override
    public int getCountInChannelTab() {
        return 12;
    }

    @Override
    public int getRetainDaysForCinema() {
        return 14;
    }

    public View getPlayerLoadingView(Context context, SourceType playType, LoadingInfo loadingInfo) {
        int layoutResId = R.layout.skyworth_player_loadingscreen;
        return LayoutInflater.from(context).inflate(layoutResId, null);
    }

    @Override
    public synchronized Intent getIntent() {
        Intent i = new Intent();
        LogUtils.e(DeviceAppConfig.class.getName(),"mIntentFlag--aa:"+mIntentFlag);
        // Only positive values are applied; after the reset to -1, later calls return an Intent
        // with no flags until mIntentFlag holds a positive value again.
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
        // Single entry; the same package also heads getDefaultAppOrder and is what
        // getMarketPackageName returns.
        String[] fixedApps = {
            "cn.haier.haier.tv7366.vstoresubclient"
        };
        return fixedApps;
    }

    @Override
    public int[] getRecommendAppImages() {
        return new int[] {
                R.drawable.haier_home_app_image_left_1,
                R.drawable.haier_home_app_image_left_2,
                R.drawable.haier_home_app_image_left_3
        };
    }

    @Override
    public String[] getDefaultAppOrder() {
        String[] defaultAppOrder = {"cn.haier.haier.tv7366.vstoresubclient",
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
                                    "com.ifeng.weather"};
        return defaultAppOrder;
    }

    @Override
    public boolean isSupportVoice() {
        return true;
    }

    @Override
    public IVoiceListener[] getVoiceFeatures() {
        // Creates 18 new listener instances on every call, each built with the current context, so
        // callers should not expect the same objects twice.
        return new IVoiceListener[] {
                new TvSourceVoice(getContext()),
                new OpenBrightnessListener(getContext()),
                new OpenPlayListener(getContext()),
                new OpenBackgroundListener(getContext()),
                new OpenAudioListener(getContext()),
                new OpenMultiScreenListener(getContext()),
                new OpenAccountListener(getContext()),
                new OpenNetworkListener(getContext()),
                new OpenUpgradeListener(getContext()),
                new OpenNetSpeedListener(getContext()),
                new OpenFavoriteListener(getContext()),
                new OpenAboutListener(getContext()),
                new OpenAllAppListener(getContext()),
                new OpenAllChannelListener(getContext()),
                new OpenPlayHistoryListener(getContext()),
                new OpenNewsListener(getContext()),
                new OpenSearchListener(getContext()),
                new OpenWeekendListener(getContext())
        };
    }

    @Override
    public void onStartup() {
        super.onStartup();
        // VoiceNotifier is initialized only after the base startup has finished.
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
    public boolean isCheckPushVipVideo() {
        return false;
    }

    @Override
    public void setGlobalDialogType(Dialog dialog) {
        // TYPE_SYSTEM_ALERT places the dialog above ordinary application windows; on Android this
        // window type needs the system alert window permission, and the dialog must already have a
        // window.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    @Override
    public int getTvTabIndex() {
        return 2;
    }

    @Override
    public boolean shouldBackToTv() {
        return true;
    }

    @Override
    public String[] getNotShowPackages() {
        return new String[]{"com.android.speechrecorder"};
    }

    @Override
    public String getMultiScreenName() {
        return mContext.getString(R.string.haier_tv_name);
    }

    @Override
    public List<MSIcon> getMultiScreenIconList() {
        List<MSIcon> list = new ArrayList<MSIcon>();
        // Both icons use the same type string and the same 165 by 100 size and differ only in
        // their image address; the list is rebuilt on every call.
        list.add(createMultiScreenIcon("8", 165, 100,
                "http://pic2.qiyipic.com/common/20140922/524493d1c3ac4a9b9f8146dde4b2e4a2.png"));
        list.add(createMultiScreenIcon("8", 165, 100,
                "http://pic3.qiyipic.com/common/20140922/0a7b464f59984d7aadffec679da9945b.png"));
        return list;
    }

    @Override
    public boolean isEnableDolby() {
        return false;
    }
    
	@Override
	public String getMarketPackageName() {
		return "cn.haier.haier.tv7366.vstoresubclient";
	}

    /**
     * Ratio of the output width (from "ubootenv.var.videoinfo") to the display width.
     */
    @Override
    public float getVideoViewScale() {
    	// Stays 1.0 when the property is missing, empty or malformed, or when any parsing step
    	// throws.
    	float scale = 1.0f;
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		int displayWidth = dm.widthPixels;
		String videoInfo = SysUtils.getSystemProperties("ubootenv.var.videoinfo");
		LogUtils.d("AppConfig", "get video info : "+videoInfo);
		try {
			if (videoInfo != null && !videoInfo.equals("")) {
				// Expects exactly two comma-separated parts, the first containing the x-resolution
				// prefix and the second the y-resolution prefix; any other shape leaves scale at
				// 1.0.
				String[] buffer = videoInfo.split(",");
				if (buffer != null && buffer.length == 2
						&& buffer[0].contains("mesonfb:xres:") && buffer[1].contains("yres:")) {
					int xStartPos = "mesonfb:xres:".length();
					int yStartPos = "yres:".length();

					// The substring offsets assume each prefix starts its part; whitespace around
					// the numbers is trimmed before parsing.
					String outWidth = buffer[0].substring(xStartPos);
					String outHeight = buffer[1].substring(yStartPos);

					if (outWidth != null && outHeight != null) {
					    // A non-numeric value throws NumberFormatException, which the catch below
					    // turns into a return of 1.0.
					    int width = Integer.valueOf(outWidth.trim());
						int height = Integer.valueOf(outHeight.trim());

						if (width > 0 && height > 0) {
							// Height is only checked to be positive and does not enter the ratio.
							// Example: mesonfb:xres:1920,yres:1080 on a display 1280 pixels wide
							// gives 1920 / 1280 = 1.5.
							scale = width / (float)displayWidth;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 1.0f;
		}
		LogUtils.d("AppConfig", "getVideoViewScale : "+scale);
		return scale;
    }
}
