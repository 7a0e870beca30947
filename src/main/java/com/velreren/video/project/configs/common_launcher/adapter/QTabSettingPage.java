/*
 * Builds the settings tab of the home screen: one network tile that shows the current connection,
 * followed by five plain image tiles that each open a device settings screen through an intent
 * action read from the project's SettingsConfig. generateChildViewForIndex fills mViews with the
 * network tile first and the image tiles after it, and every other method relies on that order,
 * with position 0 as the network tile and positions 1 to 5 as the images. onStart registers
 * netStateListener to keep the network tile's text current, and onStop unregisters it.
 * onTrimMemory clears the tile bitmaps, and onRestoreMemory loads them again through
 * showDefaultImage.
 */
package com.velreren.video.project.configs.common_launcher.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.velreren.video.R;
import com.velreren.video.helper.INetWorkManager;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.project.Project;
import com.velreren.video.project.SettingsConfig;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.home.adapter.v31.QTabPage;
import com.velreren.video.ui.home.utils.QSizeUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.NetUtils;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.TabPersonItemView;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.ArrayList;

public class QTabSettingPage extends QTabPage {
    private static final String TAG = "QTabSettingPage";
    /**
     * This is the action for the main system Settings screen. It is used only as the fallback in
     * openSystemNetWorkSettings.
     */
    public static final String ACTION_NETWORK_SETTING = "android.settings.SETTINGS";
    /** 传统背景图数组 */
    private static final int[] TILE_IMAGES = { R.drawable.common_launcher_energy, R.drawable.common_launcher_audio_setting,  R.drawable.common_launcher_about, R.drawable.common_launcher_display_setting, R.drawable.common_launcher_upgrade };
    /**
     * This is a compound tile that holds a background image and a text line. It is always element
     * 0 of mViews, and netStateListener rewrites its text.
     */
    private TabPersonItemView mNetWorkview;
    /**
     * The handler is bound to the main looper, so the delayed dialog dismissal runs on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private static final long DELAY_THREE_SECOND = 3000;
    /**
     * This value is read once, when the page object is created. If it is null, onClick ignores
     * every tap.
     */
    private SettingsConfig mSettingsConfig = Project.get().getConfig().getSettingsConfig();
    private NetWorkManager mNetWorkManager;
    /**tab里除文字外的图片*/
    private ArrayList<View> mViews = new ArrayList<View>();

    public QTabSettingPage(Context context, QTabInfo item) {
        super(context, item);
        mNetWorkManager = NetWorkManager.getInstance();
    }

    @Override
    protected void generateChildViewForIndex() {
        // There is one image tile per TILE_IMAGES entry, five in total, after the network tile.
        // That gives bind indices 0 to 5, which match the six cases in onClick.
        int len = TILE_IMAGES.length;
        // 第一个图的特殊处理
        mNetWorkview = new TabPersonItemView(mContext, R.drawable.common_launcher_network_content_bg);
        mNetWorkview.setTextColor(0xFF693C03);
        mViews.add(mNetWorkview);
        // The network tile takes bind index 0, so the image tiles start at 1.
        bindView(mNetWorkview, 0);
        for (int i = 0; i < len; i++) {
            ImageView imageView = generateImageView();
            mViews.add(imageView);
            // The index is shifted by one because index 0 is already the network tile. For
            // example, the first image (i = 0) is bound as 1, which onClick treats as the energy
            // setting.
            bindView(imageView, i + 1);
        }
    }

    @Override
    protected void showDefaultImage() {
        // The network tile is not a plain ImageView, so its image goes into its background view.
        // The loop then starts at 1 and reads TILE_IMAGES[i - 1] to undo the offset.
        setImageResourceAsync(mNetWorkview.getBgView(), R.drawable.common_launcher_network);
        int size = mViews.size();
        for (int i = 1; i < size; i++) {
            setImageResourceAsync((ImageView) mViews.get(i), TILE_IMAGES[i - 1]);
        }
    }

    @Override
    protected boolean getNewData() {
        // The tiles are static, so no data is fetched and showImageByNewData has nothing to draw.
        return true;
    }

    @Override
    protected void showImageByNewData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // 无网络情况下，显示提示信息
        if (!NetUtils.isNetworkAvailable(getContext())) {
            // The disconnected text is set before the listener is registered, so the tile is
            // labelled even if no state-change callback arrives.
            mNetWorkview.setText(mContext.getString(R.string.tab_setting_disconnected));
        }
        // This registration is paired with the unregister call in onStop, so the listener is only
        // active between start and stop.
        setNetworkInfo();
    }

    @Override
    protected int getTileWidth() {
        return (int) QSizeUtils.getDimen(mContext, R.dimen.dimen_407dp);
    }

    @Override
    protected int getTileHeight() {
        return (int) QSizeUtils.getDimen(mContext, R.dimen.dimen_258dp);
    }

    private void setNetworkInfo() {
        try {
            // Any exception thrown while registering is swallowed. The tile then keeps whatever
            // text it already had.
            mNetWorkManager.registerStateChangedListener(netStateListener);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPageSelected(int curItemPos) {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here stops the listener from updating mNetWorkview while the page is
        // stopped.
        mNetWorkManager.unRegisterStateChangedListener(netStateListener);
    }
    
    @Override
    protected void onClick(View v, int index) {
        // Each case logs a click event and then opens the action that the config supplies for that
        // tile. Indices with no case, and a null config, do nothing.
        if (mSettingsConfig != null) {
            switch (index) {
                case 0:
                    QiyiPingBack.get().pageClick("", "setting", "i", "network", "setting", "");
                    openSetting(mSettingsConfig.getNetWorkAction());
                    break;
                case 1:
                    QiyiPingBack.get().pageClick("", "setting", "i", "energy", "setting", "");
                    openSetting(mSettingsConfig.getEngeryAction());
                    break;
                case 2:
                    QiyiPingBack.get().pageClick("", "setting", "i", "audio", "setting", "");
                    openSetting(mSettingsConfig.getAudioAction());
                    break;
                case 3:
                    QiyiPingBack.get().pageClick("", "setting", "i", "about", "setting", "");
                    openSetting(mSettingsConfig.getAboutAction());
                    break;
                case 4:
                    QiyiPingBack.get().pageClick("", "setting", "i", "display", "setting", "");
                    openSetting(mSettingsConfig.getDisplayAction());
                    break;
                case 5:
                    QiyiPingBack.get().pageClick("", "setting", "i", "update", "setting", "");
                    openSetting(mSettingsConfig.getUpgradeAction());
                    break;
                default:
                    break;
            }
        }
    }
    
    private void openSetting(String action) {
        try {
            // A null or empty action shows the not-supported dialog instead of building an intent.
            if (!StringUtils.isEmpty(action)) {
                Intent intent = new Intent(action);
                // getContext() may not be an Activity. Starting an activity from a non-Activity
                // context requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } else {
                showNotSupportedDialog();
            }
        } catch (ActivityNotFoundException e) {
            // com.velreren.settings.action.NETWORK跳转出错后改用ACTION_NETWORK_SETTING来跳转
            if ("com.velreren.settings.action.NETWORK".equals(action)) {
                // Only this one network action gets a second attempt, through the generic system
                // Settings screen. Every other action that fails to resolve falls through to the
                // dialog.
                openSystemNetWorkSettings();
            } else {
                showNotSupportedDialog();
            }
        }
    }

    private void openSystemNetWorkSettings() {
        Intent intent = new Intent(ACTION_NETWORK_SETTING);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // This toast is the last resort when even the generic Settings screen cannot be
            // resolved.
            Toast.makeText(getContext(), "系统没有安装相应设置，请检查！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getIndexFromTabBarToUp() {
        return 7;
    }

    // 显示不支持提示框
    protected void showNotSupportedDialog() {
        // The dialog needs no user action. It is dismissed on the main handler after
        // DELAY_THREE_SECOND, which is 3000 ms.
        final GlobalDialog dialog = Project.get().getConfig().getGlobalDialog(mContext);
        dialog.setParams(mContext.getString(R.string.tip_excp_4)).show();
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                dialog.dismiss();
            }
        }, DELAY_THREE_SECOND);
    }

    @Override
    public void onTrimMemory() {
        super.onTrimMemory();
        if (LogUtils.mIsDebug) {
            LogUtils.e(TAG, "QTabSettingPage---onTrimMemory()---");
        }
        // If the views were never generated, there are no bitmaps to release.
        if (ListUtils.isEmpty(mViews)) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "QTabSettingPage---onTrimMemory()---mViews is null------");
            }
            return;
        }
        // Element 0 is released through its background view. The loop starts at 1 so that it casts
        // only the plain ImageViews. onRestoreMemory loads all of them again.
        mNetWorkview.getBgView().setImageBitmap(null);
        int len = mViews.size();
        for (int i = 1; i < len; i++) {
            ((ImageView) mViews.get(i)).setImageBitmap(null);
        }
    }
    
    @Override
    public void onRestoreMemory() {
        // This reloads the same default resources that onTrimMemory cleared.
        showDefaultImage();
    }
    
    INetWorkManager.OnNetStateChangedListener netStateListener = new INetWorkManager.OnNetStateChangedListener() {

		@Override
		public void onStateChanged(int previousState, int currentState) {
			// Any state not listed here leaves the tile's current text unchanged.
			switch (currentState) {
			case INetWorkManager.STATE_NONE:
				// 未连接
				mNetWorkview.setText(mContext.getString(R.string.tab_setting_disconnected));
				break;
			case INetWorkManager.STATE_WIFI_NORMAL:
			case INetWorkManager.STATE_WIFI_ERROR:
				// 显示无线网络名称
				String ssid = mNetWorkManager.getWifiSsid();
				if (!StringUtils.isEmpty(ssid)) {
					// Double quotes are stripped from the SSID, so a value of "\"Lab\"" is shown
					// as Lab.
					ssid = ssid.replace("\"", "");
				}
				// A null or empty SSID is passed to setText unchanged.
				mNetWorkview.setText(ssid);
				break;
			case INetWorkManager.STATE_WIRED_NORMAL:
			case INetWorkManager.STATE_WIRED_ERROR:
				// 有线连接
				mNetWorkview.setText(mContext.getString(R.string.tab_setting_wired_connected));
				break;
			default:
				break;
			}
		}
	};
}
