/*
 * Device-specific overrides of the application configuration. Most methods return fixed values
 * that the base class reads, such as the home layout JSON path, channel filter ids, default app
 * order, counts and default images. A few add behavior. getDataPreload registers a USB
 * device-state listener before the base preload runs, and onStartup initializes the voice notifier
 * after base startup. getIntent consumes and resets the inherited intent flag, and
 * shouldStartOTAUpgradeCheck answers true only on its first call per instance.
 */
package com.velreren.video.project.configs.haier.RTKa7100L.rtk2984d;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

public class DeviceAppConfig extends AppConfig {
	/**
	 * Set by the first shouldStartOTAUpgradeCheck call so every later call on this instance
	 * returns false; it lives only in memory and is not persisted.
	 */
	private boolean mHasCheckedUpgrade = false;
	
	@Override
	public Boolean shouldShowVolume() {
		return false;
	}
	
	@Override
	public boolean isAddOffLine() {
	    return false;
	}
	
	/*
     * 配置tv填充主页
     */
	private static final String HOME_JSON_HAIER = "home/haier/rtk/rtk2984d/home_launcher.json";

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
	
	public int[] getHelpImageIds() {
        return new int[]{R.drawable.haier_home_help_1, R.drawable.haier_home_help_2};
    }
	
	@Override
    public DataPreload getDataPreload(QiyiVideoClient qVideoClient) {
        // The listener is registered before the base preload starts, so weekend movie logic
        // receives USB device state changes from then on.
        WeekendActionManager.setUsbDeviceStateListener(mContext, WeekendStateController.getNewInstance(mContext).getUsbDeviceStateListener());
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
        return new int[]{23, 27, 31, 33, 34, 35, 36, 37, 38, 39, 63};
    }  
    
	@Override
	public int getCountInChannelTab() {
		return 12;
	}
	
	@Override
	public int getRetainDaysForCinema() {
		return 30;
	}

	/**
	 * The same loading layout is inflated whatever the source type and loading info are. Because
	 * the parent is null, the root's layout parameters are not applied until the caller attaches
	 * the view.
	 */
	@Override
	public View getPlayerLoadingView(Context mContext, SourceType mSourceType, LoadingInfo mLoadingInfo) {
    	int res;
    	View loading_view;
        res = R.layout.skyworth_player_loadingscreen;
        
        loading_view = LayoutInflater.from(mContext).inflate(res, null); 

        return loading_view;
	}
	
    @Override
	public synchronized Intent getIntent() {
		Intent i = new Intent();
		
		LogUtils.e(DeviceAppConfig.class.getName(), "mIntentFlag--aa:" + mIntentFlag);
		
		// Zero or negative values, including the -1 reset value, leave the intent with no flags at
		// all.
		if (mIntentFlag > 0) { // 已设置标志位时才加到Intent上
			i.setFlags(mIntentFlag);
		}
		// 重置标志位
		mIntentFlag = -1;		
		LogUtils.e(DeviceAppConfig.class.getName(), "mIntentFlag--bb:" + mIntentFlag);
		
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
        String[] fixedApps = {
            "cn.haier.haier.tv2995.vstoresubclient"
        };
        return fixedApps;
    }
	@Override
	public int[] getRecommendAppImages() {
        return new int[] {R.drawable.haier_home_app_image_left_1,
                R.drawable.haier_home_app_image_left_2,
                R.drawable.haier_home_app_image_left_3 };
    }

	@Override
	public String[] getDefaultAppOrder() {
	    String[] defaultAppOrder = {
	    		"cn.haier.haier.tv2995.vstoresubclient",
	    		"com.tencent.tvgamehall",
	    		"com.rainbow",
	    		"com.trans.gamehall",
	    		"app.android.applicationxc",
	    		"com.rockitv.android",
	    		"com.lovesport.collection",
	    		"com.fanshi.tvpicnews",
	    		"com.hrtvbic.usb.S6A818",
	    		"org.chromium.caster_receiver_apk_game"};
	    return defaultAppOrder;
    }

	   @Override
	    public String getMultiScreenName() {
	        return "Haier-GITV";
	    }
	    
	    @Override
	    public List<MSIcon> getMultiScreenIconList() {
	        List<MSIcon> list = new ArrayList<MSIcon>();
	        // Both icons pass the same first three arguments and differ only in their image URL.
	        list.add(createMultiScreenIcon("8", 165, 100, "http://pic2.cdn.example/common/20140922/524493d1c3ac4a9b9f8146dde4b2e4a2.png"));
	        list.add(createMultiScreenIcon("8", 165, 100, "http://pic3.cdn.example/common/20140922/0a7b464f59984d7aadffec679da9945b.png"));
	        return list;
	    }

	@Override
	public boolean isSupportVoice() {
		return false;
	}

	@Override
	public void onStartup() {
		super.onStartup();
		// Runs only after the base class startup has finished.
		VoiceNotifier.initialize(getContext());
	}

	@Override
	public boolean isUsingQiyiSettingsOutSide() {
		return true;
	}

	/**
	 * Changes the dialog's window to the system alert type so it can appear above other windows.
	 * The caller must pass a dialog whose window exists, and the platform requires the system
	 * alert window permission for this type.
	 */
	public void setGlobalDialogType(Dialog dialog) {				
        dialog.getWindow().setType(
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

	@Override
    public boolean shouldStartOTAUpgradeCheck() {
        // The first call sets the flag and falls through to return true. Every later call takes
        // the else branch and returns false.
        if(!mHasCheckedUpgrade) {
        	mHasCheckedUpgrade = true;
        }
        else {
            return false;
        }
        return true;
    }
	
	 public boolean isPlayNewsFullScreen() {
		 return true;
	 }


}
