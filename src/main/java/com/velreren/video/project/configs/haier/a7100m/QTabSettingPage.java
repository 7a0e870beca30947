/*
 * Builds a home-screen settings tab with a network status tile followed by eleven image tiles. A
 * click on a tile opens an in-app activity or an intent action that another installed app handles,
 * chosen by the tile's index. Tile images, click cases and the update image share one index
 * scheme: TILE_IMAGES position i is click index i and sits at mViews position i + 1, behind the
 * network tile. onStart registers a network listener and starts a background update check, and
 * onStop removes the listener, so the two must stay paired. Trimming memory clears the tile
 * bitmaps, and restoring reloads the default images.
 */
package com.velreren.video.project.configs.haier.a7100m;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.velbeno.qiyi.settings.util.UpgradeUtil;
import com.velreren.video.R;
import com.velreren.video.helper.INetWorkManager;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.haier.common.activity.HaierUserGuideActivity;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.ui.HelpActivity;
import com.velreren.video.ui.QFeedBackActivity;
import com.velreren.video.ui.QPlayerSettingsActivity;
import com.velreren.video.ui.QSpeedTestActivity;
import com.velreren.video.ui.albumlist3.albumpage.FavouriteActivity;
import com.velreren.video.ui.home.adapter.v31.QTabPage;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.ui.myaccount.LoginActivity;
import com.velreren.video.ui.setting.AboutActivity;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.NetUtils;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.widget.TabPersonItemView;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.ArrayList;

public class QTabSettingPage extends QTabPage
{
    /**
     * Fixed page, block and rt values sent with every tile pingback; only the seat name changes
     * per tile.
     */
    private final String R_PAGE = "hr_setting";
    private final String BLOCK = "setting";
    private final String RT = "hr";
    
    /**
     * Implicit intent actions resolved by whichever installed app declares them. If none does,
     * openSetting shows a toast.
     */
    public static final String ACTION_BG_SETTING   = "qiyi.settings.wallpaper.setting";
    public static final String ACTION_NETWORK_SETTING   = "qiyi.settings.network.setting";
    public static final String ACTION_ABOUT_SETTING   = "qiyi.settings.about.setting";
    public static final String ACTION_SYSTEM_UPDATE = "qiyi.settings.upgrade.setting";
        private static final String TAG = "QTabSettingPage";
        
    /**
     * Keeps its own context and the shared network manager, which the listener and click handlers
     * use.
     */
    public QTabSettingPage(Context context, QTabInfo qTabInfo)
    {
        super(context, qTabInfo);
        mContext = context;
        mNetWorkManager = NetWorkManager.getInstance();
    }

	/**
	 * The order must match the onClick cases, and index 7 must stay the upgrade tile.
	 * checkLanucherUpdate restores TILE_IMAGES[7], and generateChildViewForIndex keeps that tile
	 * as updateView.
	 */
	private static final int[] TILE_IMAGES = new int[] {
		R.drawable.haier_aml_home_setting_tab_play, // 播放设置
		R.drawable.haier_aml_home_setting_tab_wallpaper, //壁纸设置	
		R.drawable.haier_a7100m_home_setting_tab_favor, //我的收藏
		R.drawable.haier_aml_home_setting_tab_multiscreen, // 多屏设置
		R.drawable.haier_a7100m_home_setting_tab_suggest, //意见反馈
		R.drawable.haier_a7100m_home_setting_tab_myacount_setting, //我的账号
		R.drawable.haier_aml_home_setting_tab_network, // 网络设置
		R.drawable.haier_home_setting_tab_upgrade_setting, // 系统升级
		R.drawable.haier_aml_home_setting_tab_netspeed, // 网速测试
		R.drawable.haier_home_setting_tab_help_setting, // 使用帮助
		R.drawable.haier_home_setting_tab_about_setting}; // 关于设备
    /**
     * Index 0 holds the network tile and indexes 1 to 11 hold the image tiles, so the loops over
     * image tiles start at 1.
     */
    private ArrayList<View> mViews = new ArrayList<View>();
    private TabPersonItemView mNetWorkview;
    private NetWorkManager mNetWorkManager;
   private Context mContext;
    
    /**
     * Changes only the network tile's label; a state not listed leaves the previous text in place.
     */
    INetWorkManager.OnNetStateChangedListener netStateListener = new INetWorkManager.OnNetStateChangedListener()
    {
        
        @Override
        public void onStateChanged(int oldState, int newState)
        {
            switch (newState)
            {
            case INetWorkManager.STATE_NONE: // disconnected
                mNetWorkview.setText(mContext.getString(R.string.tab_setting_disconnected));
                break;
            case INetWorkManager.STATE_WIFI_NORMAL:
            case INetWorkManager.STATE_WIFI_ERROR: // wireless, show the ssid
                // Double quotes are stripped from the SSID, so "\"Home\"" becomes Home. An empty
                // or null name skips the replace and is shown as it is.
                String name = mNetWorkManager.getWifiSsid();
                if (!StringUtils.isEmpty(name)) {
                    name = name.replace("\"", "");
                }
                mNetWorkview.setText(name);
                break;
            case INetWorkManager.STATE_WIRED_NORMAL:
            case INetWorkManager.STATE_WIRED_ERROR: // wired
                mNetWorkview.setText(mContext.getString(R.string.tab_setting_wired_connected));
                break;
            default:
                break;
            }
        }
        
    };
    
    @Override
    protected void generateChildViewForIndex()
    {
        int len = TILE_IMAGES.length;
        // Created before the loop so the network tile takes mViews index 0.
        mNetWorkview = new TabPersonItemView(mContext, R.drawable.home_setting_tb_1);
        mNetWorkview.setTextColor(0xFF693C03);
        mViews.add(mNetWorkview);
        for (int i = 0; i < len; i++)
        {
            ImageView imageView = generateImageView();
            mViews.add(imageView);
            
            //set tile images
            setImageResourceAsync(imageView, TILE_IMAGES[i]);
            // Binds the tile to click index i, the same index used into TILE_IMAGES.
            bindView(imageView, i);
            // Remembers the upgrade tile so checkLanucherUpdate can swap its image; until this
            // runs, updateView stays null.
            if (i == 7) {
                updateView = imageView;
            }
        }
        
    }
    
    @Override
    protected void showDefaultImage()
    {
        setImageResourceAsync(mNetWorkview.getBgView(), R.drawable.home_setting_tab_network_bg);
        int size = mViews.size();
            // Starts at 1 to skip the network tile, so view i shows TILE_IMAGES[i - 1]. For
            // example, view 8 gets TILE_IMAGES[7], the upgrade image.
            for (int i = 1; i < size; i++)
            {
                setImageResourceAsync((ImageView)mViews.get(i), TILE_IMAGES[i - 1]);
            }
    }
    
    @Override
    protected boolean getNewData()
    {
        return true;
    }
    
    @Override
    protected void showImageByNewData()
    {
        
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        // Shows the disconnected text straight away when no network is available, before the
        // listener is registered.
        if (!NetUtils.isNetworkAvailable(getContext())){
        	mNetWorkview.setText(mContext.getString(R.string.tab_setting_disconnected));
        }
        setNetworkInfo();
        // The update check reruns on every start, so the upgrade tile shows the latest result each
        // time.
        checkLanucherUpdate();
    }
    
    
    private void setNetworkInfo()
    {
        mNetWorkManager.registerStateChangedListener(netStateListener);
    }

    @Override
    public void onPageSelected(int position)
    {

    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Removes the listener added in onStart so it stops changing the tile after the page
        // stops.
        mNetWorkManager.unRegisterStateChangedListener(netStateListener);
    }
    
    @Override
    protected void onClick(View view, int index)
    {
        switch (index)
        {
        	case 0: //播放设置
			sendPingback("player");
			openInternalSetting(QPlayerSettingsActivity.class,null);
			break;
			
		case 1: //壁纸设置
			sendPingback("wallpaper");
			openSetting(ACTION_BG_SETTING);
			break;
			
		case 2: //我的收藏
			sendPingback("fav");
			// Favourites open only when checkStateIllegal returns true. A logged-in user then gets
			// the favourites page with source favorite, and anyone else gets the login page.
			// Otherwise the click only sends its pingback.
			if (HomeDataManager.getInstance().checkStateIllegal())
            {
                if (PassportPreference.isLogin(mContext))
                {
                    openInternalSetting(FavouriteActivity.class,"favorite");
                }
                else
                {
                    openLoginActivity();
                }
            }
			break;
					
		case 3: //使用帮助
			sendPingback("multiscreen");
			openInternalSetting(HelpActivity.class,null);
			break;
			
		case 4: //意见反馈
			sendPingback("feedback");
			openInternalSetting(QFeedBackActivity.class,null);
			break;
			
		case 5: //我的账号
			sendPingback("account");
			openInternalSetting(LoginActivity.class,null);
			break;
			
		case 6: //网络设置
			sendPingback("network");
			openSetting(ACTION_NETWORK_SETTING);//使用系统设置
			break;
			
		case 7: //系统升级
			sendPingback("update");
			openSetting(ACTION_SYSTEM_UPDATE);
			break;
			
		case 8: //网速测试
			sendPingback("speeder");
			openSetting(IntentUtils.getActionName(QSpeedTestActivity.class.getName()));//使用系统设置
			break;
        // This case sends no pingback, unlike the other tiles.
        case 9://海尔使用帮助
            openInternalSetting(HaierUserGuideActivity.class, null);
            break;
		case 10: //关于设备
			sendPingback("about");
			// Besides sendPingback, a second page-click pingback with six arguments is sent for
			// this tile.
			QiyiPingBack.get().pageClick("","setting", "i","about","setting","");
			// The config chooses between the in-app about page and the external about settings
			// action.
			if(Project.get().getConfig().isUsingQiyiSettings()){
                getActivity().startActivity(new Intent(mContext, AboutActivity.class));
            }else{
            	openSetting(ACTION_ABOUT_SETTING);
            }
			break;
        default:
            break;
        }
    }
    
    
    private void openSetting(String action)
    {
        try
        {
            Intent intent = new Intent(action);
            // Only the about action carries extras: the launcher version string and a flag asking
            // to hide the device name.
            if(action.equals(ACTION_ABOUT_SETTING)){
            	Bundle bundle = new Bundle();
            	bundle.putString("launcherVersion", Project.get().getConfig().getVersionString());
            	bundle.putBoolean("hideDeviceName", true);
            	intent.putExtras(bundle);
            }
            // NEW_TASK is needed because the context may not be an activity, and Android rejects
            // starting an activity from a non-activity context without it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e)
        {
            // When no app handles the action, a short toast tells the user the matching settings
            // are not installed, instead of the exception escaping.
            Toast.makeText(getContext(), "系统没有安装相应设置，请检查！", Toast.LENGTH_SHORT).show();
        }
    }
    
    private void openInternalSetting(Class<?> cls, String from)
    {
        Intent intent = new Intent(mContext, cls);   
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The source extra is added only for a non-empty from, so a caller passing null sends
        // none.
        if(!StringUtils.isEmpty(from)){
        	intent.putExtra("source", from);
        }
        // A missing activity is ignored here with no message, unlike openSetting, which shows a
        // toast.
        try {
        	mContext.startActivity(intent);
        }catch (ActivityNotFoundException e) {
            
        }
    }
    
    private void openLoginActivity()
    {
        
        Intent intent = new Intent(mContext, LoginActivity.class);
        // 声明跳转到登录界面
        intent.putExtra("from_tag", 3);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try
        {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The failure is only printed and the click has no further effect.
            e.printStackTrace();
            return;
        }
    }
    
    @Override
    public int getIndexFromTabBarToUp()
    {
        // Returns 7, the same index as the upgrade tile.
        return 7;
    }
    
    /**
     * Set by generateChildViewForIndex and read by the background check, which posts any image
     * change back to the UI thread.
     */
    private ImageView updateView;
    
    
    private void checkLanucherUpdate() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on a worker thread because it queries a content resolver. The result is
                    // copied into a final local for the UI runnable.
                    boolean result = UpgradeUtil.hasUpdate(mContext.getContentResolver());

                    if (updateView != null) {
                        final boolean has = result;
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (has) {
                                    // A pending update swaps in the update image. No update
                                    // restores the normal upgrade tile image, so an earlier update
                                    // image is cleared on the next start.
                                    setImageResourceAsync(updateView,
                                            R.drawable.home_setting_tab_sys_update_v3_true);
                                } else {
                                    setImageResourceAsync(updateView, TILE_IMAGES[7]);
                                }
                            }
                        });
                    } else {
                        // If the tiles have not been generated yet, the result is dropped and only
                        // logged when debug logging is on.
                        if (LogUtils.mIsDebug) {
                            LogUtils.d(TAG, "QTabSettingPage---checkLanucherUpdate()---updateView == null");
                        }
                    }

                } catch (Exception e) {
                    // Any failure leaves the tile image unchanged and is logged only when debug
                    // logging is on.
                    if (LogUtils.mIsDebug) {
                        LogUtils.e(TAG, "QTabSettingPage---checkLanucherUpdate()---onFailure()---e="
                                + e.getMessage());
                    }
                }
            }
        });
    }
    
	@Override
    public void onTrimMemory()
    {
        super.onTrimMemory();
        // The network tile is cleared through its background view because it is not an ImageView.
        // Image tiles from index 1 lose their bitmaps until onRestoreMemory reloads them.
        if (!ListUtils.isEmpty(mViews))
        {
            mNetWorkview.getBgView().setImageBitmap(null);
        	int len = mViews.size();
        	for (int i = 1; i < len; i++)
        	{
	            ((ImageView) mViews.get(i)).setImageBitmap(null);
        	}
        }
    }
    
    @Override
    public void onRestoreMemory()
    {
        // Reloads the default image for every tile, which also removes the update image until the
        // next check.
        showDefaultImage();
    }
    
    private void sendPingback(String rseat) {
        // Sends a page click with the fixed block, rt and page values and the given seat.
        QiyiPingBack.get().pageClick("",BLOCK, RT,rseat,R_PAGE);
    }
}
