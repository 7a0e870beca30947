/*
 * Builds and runs the settings tab of the home screen: a network status tile followed by eleven
 * image tiles that open system settings or in-app screens. generateChildViewForIndex fills mViews
 * with the network tile at position 0 and the image tiles after it, and both showDefaultImage and
 * onTrimMemory rely on that offset. Between onStart and onStop the page listens for network state
 * changes and updates the network tile's text. onStart also checks for an upgrade on a background
 * thread and switches the upgrade tile image on the UI thread. Each click is routed by tile index
 * to a pingback and an intent launch.
 */
package com.velreren.video.project.configs.haier.AMLa7100L.hk;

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

public class QTabSettingPage extends QTabPage {
    private static final String TAG = "QTabSettingPage";
    /**
     * Intent actions handled by activities outside this page; openSetting launches them with
     * FLAG_ACTIVITY_NEW_TASK and extra data.
     */
    public static final String ACTION_ABOUT_SETTING = "qiyi.settings.about.setting";
    public static final String ACTION_AUDIO_SETTING = "qiyi.settings.audio.setting";
    public static final String ACTION_BG_SETTING = "qiyi.settings.wallpaper.setting";
    public static final String ACTION_BRIGHTNESS_SETTING = "qiyi.settings.brightness.setting";
    public static final String ACTION_NETWORK_SETTING = "qiyi.settings.network.setting";
    public static final String ACTION_SOURCE_SETTING = "qiyi.settings.source.setting";
    public static final String ACTION_SYSTEM_UPDATE = "qiyi.settings.upgrade.setting";

    /**
     * The order fixes tile indices 0 to 10 as used by onClick and by the upgrade check, which
     * treats index 7 as the upgrade tile.
     */
    private static final int[] TILE_IMAGES = new int[] {
        R.drawable.haier_aml_home_setting_tab_brightness,// 屏幕调节
        R.drawable.haier_aml_home_setting_tab_play,// 播放设置
        R.drawable.haier_aml_home_setting_tab_wallpaper,// 桌面设置
        R.drawable.haier_aml_home_setting_tab_audio,// 音量调节
        R.drawable.haier_home_hk_setting_tab_favor,// 我的收藏
        R.drawable.haier_home_setting_tab_myacount_setting,// 账号设置
        R.drawable.haier_aml_home_setting_tab_network,// 网络设置
        R.drawable.haier_home_setting_tab_upgrade_setting,//系统升级
        R.drawable.haier_aml_home_setting_tab_netspeed,// 测速
        R.drawable.haier_home_setting_tab_help_setting,// 用户帮助
        R.drawable.haier_home_setting_tab_about_setting,// 关于我们
    };

    private Context mContext;
    private TabPersonItemView mNetWorkview;
    private NetWorkManager mNetWorkManager;
    private ImageView updateView;

    /**
     * Page, block and rt values sent with every tile-click pingback through sendPingback.
     */
    private final String R_PAGE = "hr_setting";
    private final String BLOCK = "setting";
    private final String RT = "hr";

    public QTabSettingPage(Context context, QTabInfo tabInfo) {
        super(context, tabInfo);
        mContext = context;
        mNetWorkManager = NetWorkManager.getInstance();
    }

    /**
     * Index 0 holds the network tile, and index i + 1 holds the image tile for TILE_IMAGES[i].
     */
    private ArrayList<View> mViews = new ArrayList<View>();

    @Override
    protected void generateChildViewForIndex() {
        int len = TILE_IMAGES.length;
        // Added before the loop so it takes position 0 in mViews, while the image tiles keep their
        // TILE_IMAGES index for bindView.
        mNetWorkview = new TabPersonItemView(mContext, R.drawable.home_setting_tb_1);
        mNetWorkview.setTextColor(0xFF693C03);
        mViews.add(mNetWorkview);

        for (int i = 0; i < len; i++) {
            ImageView imageView = generateImageView();
            mViews.add(imageView);
            // Keeps a reference to the upgrade tile so checkLanucherUpdate can swap its image;
            // until this runs, updateView is null and the check only logs.
            if (i == 7) {
                updateView = imageView;
            }
            setImageResourceAsync(imageView, TILE_IMAGES[i]);
            // Binds with the TILE_IMAGES index rather than the mViews position, so onClick
            // receives values from 0 to 10.
            bindView(imageView, i);
        }
    }

    @Override
    protected void showDefaultImage() {
        setImageResourceAsync(mNetWorkview.getBgView(), R.drawable.home_setting_tab_network_bg);
        int size = mViews.size();
        // Starts at 1 to skip the network tile, and i - 1 maps back to the TILE_IMAGES index; this
        // also puts the upgrade tile back to its normal image.
        for (int i = 1; i < size; i++) {
            setImageResourceAsync((ImageView) mViews.get(i), TILE_IMAGES[i-1]);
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
        // Sets the disconnected text at once when offline, so the tile shows the offline state
        // without waiting for a listener callback.
        if (!NetUtils.isNetworkAvailable(getContext())) {
            mNetWorkview.setText(mContext.getString(R.string.tab_setting_disconnected));
        }
        // This registration is paired with the unregistration in onStop.
        setNetworkInfo();
        checkLanucherUpdate();
    }

    private void setNetworkInfo() {
        mNetWorkManager.registerStateChangedListener(netStateListener);
    }

    /**
     * Sets the network tile text from the new state only; oldState is ignored, and unmatched
     * states leave the text as it was.
     */
    INetWorkManager.OnNetStateChangedListener netStateListener = new INetWorkManager.OnNetStateChangedListener() {

        @Override
        public void onStateChanged(int oldState, int newState) {

            // 0: disconnected, 1/3: wifi, 2/4: wired
            switch (newState) {
                case INetWorkManager.STATE_NONE:
                    mNetWorkview.setText(mContext.getString(R.string.tab_setting_disconnected));
                    break;
                case INetWorkManager.STATE_WIFI_NORMAL:
                case INetWorkManager.STATE_WIFI_ERROR:
                    String ssid = mNetWorkManager.getWifiSsid();
                    if (!StringUtils.isEmpty(ssid)) {
                        // Strips the double quotes that can wrap an SSID; a null or empty SSID is
                        // set on the tile unchanged.
                        ssid = ssid.replace("\"", "");
                    }
                    mNetWorkview.setText(ssid);
                    break;
                case INetWorkManager.STATE_WIRED_NORMAL:
                case INetWorkManager.STATE_WIRED_ERROR:
                    mNetWorkview.setText(mContext
                            .getString(R.string.tab_setting_wired_connected));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onStop() {
        super.onStop();
        mNetWorkManager.unRegisterStateChangedListener(netStateListener);
    }

    @Override
    protected void onClick(View view, int index) {
        switch (index) {
            case 0:
                sendPingback("brightness");
                openSetting(ACTION_BRIGHTNESS_SETTING);
                break;
            case 1:
                sendPingback("player");
                openInternalSetting(QPlayerSettingsActivity.class, null);
                break;
            case 2:
                sendPingback("wallpaper");
                openSetting(ACTION_BG_SETTING);
                break;
            case 3:
                sendPingback("audio");
                openSetting(ACTION_AUDIO_SETTING);
                break;
            case 4:
                sendPingback("fav");
                // The favorites screen opens only when checkStateIllegal returns true; otherwise
                // the click sends only its pingback. When it does open, a logged-in user goes to
                // FavouriteActivity with source favorite, and anyone else goes to the login
                // screen.
                if (HomeDataManager.getInstance().checkStateIllegal()) {
                    if (PassportPreference.isLogin(mContext)) {
                        openInternalSetting(FavouriteActivity.class,
                            "favorite");
                    } else {
                        openLoginActivity();
                    }
                }
                break;
            case 5:
                sendPingback("account");
                openInternalSetting(LoginActivity.class, null);
                break;
            case 6:
                sendPingback("network");
                openSetting(ACTION_NETWORK_SETTING);
                break;
            case 7:
                sendPingback("update");
                openSetting(ACTION_SYSTEM_UPDATE);
                break;
            case 8:
                sendPingback("speeder");
                // The speed-test action is derived from the activity class name by IntentUtils and
                // then launched like the external settings actions.
                openSetting(IntentUtils.getActionName(QSpeedTestActivity.class.getName()));
                break;
            case 10:
                sendPingback("about");
                // With the in-app settings flag on, AboutActivity starts from the hosting
                // activity; otherwise the external about action runs and receives the launcher
                // version in openSetting.
                if (Project.get().getConfig().isUsingQiyiSettings()){
                    getActivity().startActivity(new Intent(mContext, AboutActivity.class));
                }else {
                    openSetting(ACTION_ABOUT_SETTING);
                }
                break;
            // The help tile is the one case that sends no pingback.
            case 9:
                openInternalSetting(HaierUserGuideActivity.class, null);
                break;
            default:
                break;
        }
    }

    private void openSetting(String action) {
        try {
            Intent intent = new Intent(action);
            // Only the about action receives launcherVersion; every other action receives the
            // customer name under the key customer.
            if (action.equals(ACTION_ABOUT_SETTING)) {
                Bundle bundle = new Bundle();
                bundle.putString("launcherVersion", Project.get().getConfig().getVersionString());
                intent.putExtras(bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("customer", Project.get().getConfig().getCustomerName());
                intent.putExtras(bundle);
            }
            // The launch goes through getContext() rather than the hosting activity, so a new task
            // is requested.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "系统没有安装相应设置，请检查！", Toast.LENGTH_SHORT)
            .show();
        }
    }

    private void openInternalSetting(Class<?> cls, String from) {
        Intent intent = new Intent(mContext, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The source extra is added only for a non-empty value; if the activity is not found, the
        // click does nothing.
        if (!StringUtils.isEmpty(from)) {
            intent.putExtra("source", from);
        }
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    private void openLoginActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Passes from_tag 3, unlike the account tile, which starts LoginActivity with no extras.
        intent.putExtra("from_tag", 3);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getIndexFromTabBarToUp() {
        return 7;
    }

    private void checkLanucherUpdate() {
        // UpgradeUtil.hasUpdate queries a content resolver, so it runs on a worker thread, and the
        // image change is posted back with runOnUiThread.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final boolean hasUpdate = UpgradeUtil.hasUpdate(mContext
                            .getContentResolver());

                    // updateView is read on the worker thread; it is null only if the child views
                    // have not been generated yet.
                    if (updateView != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (hasUpdate) {
                                    setImageResourceAsync(updateView,
                                        R.drawable.home_setting_tab_sys_update_v3_true);
                                } else {
                                    // When no update is reported, the normal upgrade image
                                    // replaces any update image shown earlier.
                                    setImageResourceAsync(updateView, TILE_IMAGES[7]);
                                }
                            }
                        });
                    } else if (LogUtils.mIsDebug) {
                        LogUtils.d(TAG, "QTabSettingPage---checkLanucherUpdate()---updateView == null");
                    }
                } catch (Exception e) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.e(TAG, "QTabSettingPage---checkLanucherUpdate()---onFailure()---e="
                                + e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onTrimMemory() {
        super.onTrimMemory();

        // Clears tile bitmaps to free memory; the loop starts at 1 because the network tile's
        // image is its background view, which is cleared just before.
        if (!ListUtils.isEmpty(mViews)) {
            mNetWorkview.getBgView().setImageBitmap(null);
            int len = mViews.size();
            for (int i = 1; i < len; i++) {
                ((ImageView) mViews.get(i)).setImageBitmap(null);
            }
        }
    }

    @Override
    public void onRestoreMemory() {
        // Reloads only the default images; the update image comes back with the next
        // checkLanucherUpdate run in onStart.
        showDefaultImage();
    }

    private void sendPingback(String rseat) {
        // Sends an empty first argument plus the fixed block, rt and page values, with the given
        // seat name.
        QiyiPingBack.get().pageClick("", BLOCK, RT, rseat, R_PAGE);
    }
}
