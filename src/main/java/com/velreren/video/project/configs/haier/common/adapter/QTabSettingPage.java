/*
 * Builds a settings tab of eleven image tiles and turns a click on a tile into a pingback plus the
 * launch of a settings screen. A screen is started either by an implicit action, which carries
 * extras and shows a toast when nothing handles it, or by an explicit class. A tile's position
 * links its image in TILE_IMAGES, its case in onClick and, for position 7, the view whose image
 * shows whether an upgrade is available. onStart registers the network listener and starts a
 * background upgrade check, and onStop unregisters the listener. Memory trimming drops tile
 * bitmaps, and restoring reloads the default images.
 */
package com.velreren.video.project.configs.haier.common.adapter;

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
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.ui.HelpActivity;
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
import com.velreren.video.utils.StringUtils;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.ArrayList;

public class QTabSettingPage extends QTabPage {
	private static final String TAG = "QTabSettingPage";
	/*
	 * 设置入口Action
	 */
	public static final String ACTION_AUDIO_SETTING = "qiyi.settings.audio.setting";
	public static final String ACTION_BG_SETTING = "qiyi.settings.wallpaper.setting";
	public static final String ACTION_NETWORK_SETTING = "qiyi.settings.network.setting";
	public static final String ACTION_SYSTEM_UPDATE = "qiyi.settings.upgrade.setting";
	public static final String ACTION_SOURCE_SETTING = "qiyi.settings.source.setting";
	public static final String ACTION_ABOUT_SETTING = "qiyi.settings.about.setting";
	public static final String ACTION_BRIGHTNESS_SETTING = "qiyi.settings.brightness.setting";

	/**
	 * sendPingback sends these three values with every tile click, together with the tile's own
	 * seat name.
	 */
	private final String R_PAGE = "hr_setting";
	private final String BLOCK = "setting";
	private final String RT = "hr";

	/**
	 * Order matters: index i here is tile i and is handled by case i in onClick, so inserting or
	 * moving an entry shifts every click action after it. Index 7 must stay the upgrade image,
	 * because checkLanucherUpdate restores TILE_IMAGES[7] on the update tile.
	 */
	protected int[] TILE_IMAGES = new int[] {
		R.drawable.haier_aml_home_setting_tab_brightness,  //亮度
		R.drawable.haier_aml_home_setting_tab_play,        //播放器设置
		R.drawable.haier_aml_home_setting_tab_wallpaper,   //壁纸
		R.drawable.haier_aml_home_setting_tab_audio,       //声音
		R.drawable.haier_aml_home_setting_tab_multiscreen, //多屏互动
		R.drawable.haier_home_setting_tab_myacount_setting,               //账户管理
		R.drawable.haier_aml_home_setting_tab_network,     //网络
		R.drawable.haier_home_setting_tab_upgrade_setting,   //系统更新
		R.drawable.haier_aml_home_setting_tab_netspeed,    //测速
		R.drawable.haier_home_setting_tab_favor,           //收藏
		R.drawable.haier_home_setting_tab_about_setting             //关于
	};

	/**
	 * Holds the tile views in creation order, so a view's position in this list equals its index
	 * into TILE_IMAGES and its click index.
	 */
	private ArrayList<View> mViews = new ArrayList<View>();

	private Context mContext;
	private NetWorkManager mNetWorkManager;

	/**
	 * This is tile 7, kept so the upgrade check can swap its image. It stays null until
	 * generateChildViewForIndex has run, and until then the check only logs.
	 */
	private ImageView updateView;

	/**
	 * 网络改变监听
	 */
	INetWorkManager.OnNetStateChangedListener netStateListener = new INetWorkManager.OnNetStateChangedListener() {
		@Override
		public void onStateChanged(int oldState, int newState) {
			switch (newState) {
				case INetWorkManager.STATE_WIFI_NORMAL:
				case INetWorkManager.STATE_WIFI_ERROR:
					String ssid = mNetWorkManager.getWifiSsid();
					if (!StringUtils.isEmpty(ssid)) {
						ssid = ssid.replace("\"", "");
					}
					break;

				default:
					break;
			}
		}
	};

	public QTabSettingPage(Context context, QTabInfo tabInfo) {
		super(context, tabInfo);
		this.mContext = context;
		mNetWorkManager = NetWorkManager.getInstance();
	}

	@Override
	protected void generateChildViewForIndex() {
		// Creates one view per image, so the eleven images give indices 0 to 10, and bindView gets
		// the same index for each view's click.
		int len = TILE_IMAGES.length;
		for (int i = 0; i < len; i++) {
			ImageView cnew = generateImageView();
			mViews.add(cnew);
			// Index 7 is the system-upgrade tile (see case 7 in onClick).
			if (i == 7) {
				updateView = cnew;
			}
			setImageResourceAsync(cnew, TILE_IMAGES[i]);
			bindView(cnew, i);
		}
	}

	@Override
	protected void showDefaultImage() {
		// Resets every tile to its default picture, including tile 7. After onRestoreMemory, an
		// earlier has-update image is therefore replaced until the next onStart check.
		int size = mViews.size();
		for (int i = 0; i < size; i++) {
			setImageResourceAsync((ImageView) mViews.get(i), TILE_IMAGES[i]);
		}
	}

	@Override
	protected boolean getNewData() {
		return true;
	}

	@Override
	protected void showImageByNewData() {

	}

	@Override
	public void onStart() {
		super.onStart();
		// Both steps run on every start: the listener is paired with its removal in onStop, and
		// the upgrade check repeats so tile 7 reflects the current state.
		setNetworkInfo();
		checkLanucherUpdate();
	}

	/**
	 * 设置界面网络信息
	 */
	private void setNetworkInfo() {
		mNetWorkManager.registerStateChangedListener(netStateListener);
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onStop() {
		super.onStop();
		mNetWorkManager.unRegisterStateChangedListener(netStateListener);
	}

	protected int getNetWorkImage() {
		return R.drawable.home_setting_tab_network_bg;
	}

	/**
	 * Supplies the image tile 7 shows when the upgrade check reports an update; this getter is
	 * protected and can be overridden.
	 */
	protected int getHasUpdateImage() {
		return R.drawable.home_setting_tab_sys_update_v3_true;
	}

	@Override
	protected void onClick(View v, int index) {
		// Each case first sends a pingback named for the tile, then opens the screen; an index
		// above 10 falls to default and does nothing.
		switch (index) {
		case 0: // 亮度
			sendPingback("brightness");
			openSetting(ACTION_BRIGHTNESS_SETTING);
			break;
		case 1: // 播放器
			sendPingback("player");
			openInternalSetting(QPlayerSettingsActivity.class, null);
			break;
		case 2: // 壁纸
			sendPingback("wallpaper");
			openSetting(ACTION_BG_SETTING);
			break;
		case 3: // 音频
			sendPingback("audio");
			openSetting(ACTION_AUDIO_SETTING);
			break;
		case 4: // 多屏互动
			sendPingback("multiscreen");
			openInternalSetting(HelpActivity.class, null);
			break;
		case 5: // 登录/账户管理
			sendPingback("account");
			openInternalSetting(LoginActivity.class, null);
			break;
		case 6: // 网络
			sendPingback("network");
			openNetworkSetting();
			break;
		case 7: // 系统升级
			sendPingback("update");
			openUpgradeSetting();
			break;
		case 8: // 网络测速
			sendPingback("speeder");
			openSetting(IntentUtils.getActionName(QSpeedTestActivity.class.getName()));
			break;
		case 9: // 我的收藏
			sendPingback("fav");
			// The favourites tile does nothing beyond the pingback unless checkStateIllegal
			// returns true. In that case a logged-in user gets the favourites screen with source
			// "favorite", and anyone else is sent to login.
			if(HomeDataManager.getInstance().checkStateIllegal()){
				if (PassportPreference.isLogin(mContext)) 
					openInternalSetting(FavouriteActivity.class, "favorite");
				else {
					openLoginActivity();
				}
			}
			break;
		case 10:// 关于
			sendPingback("about");
			
			// With the config flag set, the app's own AboutActivity is started from the hosting
			// activity. Otherwise the external about action is used, which carries the launcher
			// version.
			if (Project.get().getConfig().isUsingQiyiSettings()) {
				getActivity().startActivity(new Intent(mContext, AboutActivity.class));
			} else {
				openAboutSetting();
			}
			break;
		default:
			break;
		}
	}

	private void openSetting(String action) {
		// Starts whatever activity answers the action and passes the customer name under
		// "customer". FLAG_ACTIVITY_NEW_TASK lets the start work when getContext() is not an
		// Activity, and a missing handler ends in the not-supported toast instead of a crash.
		try {
			Intent intent = new Intent(action);
			Bundle b = new Bundle();
			b.putString("customer", Project.get().getConfig().getCustomerName());
			intent.putExtras(b);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getContext().startActivity(intent);
		} catch (android.content.ActivityNotFoundException e) {
			notSpupportTip();
		}
	}

	protected void openAboutSetting() {
		try {
			Intent intent = new Intent(ACTION_ABOUT_SETTING);
			Bundle b = new Bundle();
			b.putString("launcherVersion", Project.get().getConfig().getVersionString());
			intent.putExtras(b);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getContext().startActivity(intent);
		} catch (android.content.ActivityNotFoundException e) {
			notSpupportTip();
		}
	}

	/**
	 * The upgrade and network tiles go through these protected methods rather than calling
	 * openSetting directly, so overriding one changes only that tile.
	 */
	protected void openUpgradeSetting() {
		openSetting(ACTION_SYSTEM_UPDATE);
	}

	protected void openNetworkSetting() {
		openSetting(ACTION_NETWORK_SETTING);
	}

	private void openInternalSetting(Class<?> clas, String from) {
		// Uses an explicit intent to a class in this app. The "source" extra is added only for a
		// non-empty from, and a missing activity is ignored without any message.
		Intent intent = new Intent(mContext, clas);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (!StringUtils.isEmpty(from)) {
			intent.putExtra("source", from);
		}

		try {
			mContext.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}

	private void openLoginActivity() {
		Intent loginIntent = new Intent(mContext,
				LoginActivity.class);
		// The favourites path passes from_tag 3 to LoginActivity; the account tile (case 5) opens
		// LoginActivity without it.
		loginIntent.putExtra("from_tag", 3);
		loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			mContext.startActivity(loginIntent);
		} catch (ActivityNotFoundException e) {
			// 未安装
			e.printStackTrace();
		}
	}

	@Override
	public int getIndexFromTabBarToUp() {
		// Fixed at 7, the same index as the upgrade tile.
		return 7;
	}

	private void checkLanucherUpdate() {
		// hasUpdate queries a ContentResolver, so it runs on a worker thread, and only the image
		// change is posted back to the UI thread.
		ThreadUtils.execute(new Runnable() {
			@Override
			public void run() {
				try {
					final boolean bool = UpgradeUtil.hasUpdate(mContext.getContentResolver());
					if (updateView != null) {
						runOnUiThread(new Runnable() {
	
							@Override
							public void run() {
								// Both branches set an image, so a tile showing the update image
								// reverts to its default once no update is reported.
								if (bool) {
									setImageResourceAsync(updateView,
											getHasUpdateImage());
								} else {
									setImageResourceAsync(updateView,
											TILE_IMAGES[7]);
								}
							}
						});
	
					} else {
						if (LogUtils.mIsDebug) {
							LogUtils.d("QTabSettingPage", "QTabSettingPage---checkLanucherUpdate()---updateView == null");
						}
					}
				} catch (Exception e) {
					if (LogUtils.mIsDebug) {
						LogUtils.e("QTabSettingPage", "QTabSettingPage---checkLanucherUpdate()---onFailure()---e=" + e.getMessage());
					}
				}
			}
		});
	}

	@Override
	public void onTrimMemory() {
		super.onTrimMemory();
		// clear images
		if (!ListUtils.isEmpty(mViews)) {
			// 不回收第一个view，因此第一个view所占用的都是默认图片
			int len = mViews.size();
			for (int i = 1; i < len; i++) {
				((ImageView) mViews.get(i)).setImageBitmap(null);
			}
		}
	}

	@Override
	public void onRestoreMemory() {
		showDefaultImage();
	}

	protected void notSpupportTip() {
		// openSetting and openAboutSetting show this when no activity handles their action.
		Toast.makeText(getContext(), "\u7cfb\u7edf\u6ca1\u6709\u5b89\u88c5\u76f8\u5e94\u8bbe\u7f6e\uff0c\u8bf7\u68c0\u67e5\uff01",
				Toast.LENGTH_SHORT).show();
	}

	private void sendPingback(String rseat){
		// The first argument is always empty, and rseat names the tile, e.g. "fav" for index 9.
		QiyiPingBack.get().pageClick("", BLOCK, RT, rseat, R_PAGE);
	}

}
