/*
 * Home-screen settings tab with seven tiles. The first tile shows network status text that follows
 * connection changes, and the rest are images that open system settings screens by intent action.
 * onStart and onStop must pair up: onStart registers a network-state listener and an upgrade
 * receiver, and onStop removes both. Each time the page starts or is selected it broadcasts an
 * upgrade check, and an upgrade broadcast then swaps the last tile's image for the new-version one
 * on the UI thread. Each click is logged before the matching settings action is launched.
 */
package com.velreren.video.project.configs.tvos.adapter;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.velreren.video.R;
import com.velreren.video.helper.INetWorkManager;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.home.adapter.v31.QTabPage;
import com.velreren.video.utils.NetUtils;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.widget.TabPersonItemView;
import com.velreren.video.widget.metro.model.QTabInfo;

public class QTabSettingPage extends QTabPage {
    /**
     * Indexed by tile position: index 0 is the network tile's background and the last entry is the
     * upgrade tile, so the order must match the onClick cases.
     */
    private static final int[] TILE_IMAGES = new int[] {
            R.drawable.tvos_home_settings_tab_network,
            R.drawable.tvos_home_settings_tab_player,
            R.drawable.tvos_home_settings_tab_sound,
            R.drawable.tvos_home_settings_tab_external,
            R.drawable.tvos_home_settings_tab_display,
            R.drawable.tvos_home_settings_tab_system,
            R.drawable.tvos_home_settings_tab_upgrade,
    };

    public static final String ACTION_NETWORK_SETTING = "com.telledex.settings.action.NETWORK";

    public static final String ACTION_PLAYER_SETTING = "com.telledex.settings.action.PLAYER";

    public static final String ACTION_SOUND_SETTING = "com.telledex.settings.action.SOUND";

    public static final String ACTION_EXTERNAL_SETTINGS = "com.telledex.settings.action.EXTERNAL";

    public static final String ACTION_DISPLAY_SETTING = "com.telledex.settings.action.DISPLAY";

    public static final String ACTION_SYSTEM_SETTING = "com.telledex.settings.action.SYSTEM";

    /**
     * Launched when the upgrade tile is tapped.
     */
    public static final String ACTION_SYSTEM_UPGRADE = "com.telledex.otaupdate.excute";

    /**
     * Broadcast to ask for an update check.
     */
    public static final String ACTION_REQUEST_UPGRADE = "com.telledex.otaupdate.action.CHECK";

    /**
     * Any broadcast with this action marks the upgrade tile as new.
     */
    public static final String ACTION_BROADCAST_UPDATE = "com.telledex.otaupdate.intent.BROADCAST_UPDATE";

    private TabPersonItemView mNetWorkview;

    /**
     * Last tile, kept so the receiver can change its image; it stays null until
     * generateChildViewForIndex runs.
     */
    private ImageView updateView;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The null check skips broadcasts that arrive before the tiles exist. Nothing here
            // restores the old image once it has been swapped.
            if (updateView != null) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        setImageResourceAsync(updateView, R.drawable.tvos_home_settings_tab_upgrade_new);
                    }
                });
            }

        }
    };

    /**
     * Wi-Fi states show the SSID and wired states show a fixed string, with error states worded
     * the same as normal ones. Any other state leaves the text unchanged.
     */
    INetWorkManager.OnNetStateChangedListener netStateListener = new INetWorkManager.OnNetStateChangedListener() {

        @Override
        public void onStateChanged(int oldState, int newState) {
            switch (newState) {
                case INetWorkManager.STATE_NONE:
                    mNetWorkview.setText(mContext.getString(R.string.tab_setting_disconnected));
                    break;
                case INetWorkManager.STATE_WIFI_NORMAL:
                case INetWorkManager.STATE_WIFI_ERROR:
                    String ssid = mNetWorkManager.getWifiSsid();
                    // Android reports SSIDs wrapped in quotes, so "\"Home\"" becomes Home. An
                    // empty or null SSID is passed to setText unchanged.
                    if (!StringUtils.isEmpty(ssid)) {
                        ssid = ssid.replace("\"", "");
                    }
                    mNetWorkview.setText(ssid);
                    break;
                case INetWorkManager.STATE_WIRED_NORMAL:
                case INetWorkManager.STATE_WIRED_ERROR:
                    mNetWorkview.setText(mContext.getString(R.string.tab_setting_wired_connected));
                    break;
                default:
                    break;
            }

        }

    };

    private NetWorkManager mNetWorkManager;

    public QTabSettingPage(Context context, QTabInfo tab) {
        super(context, tab);
        // The manager is a shared singleton, so the listener added in onStart must be removed in
        // onStop.
        mNetWorkManager = NetWorkManager.getInstance();
    }

    @Override
    protected void generateChildViewForIndex() {
        /* 配置板块布局 */
        int len = TILE_IMAGES.length;

        // network info
        mNetWorkview = new TabPersonItemView(mContext, R.drawable.tvos_home_settings_tab_network_info);
        mNetWorkview.setTextColor(0xFF693C03);
        bindView(mNetWorkview, 0);
        // other
        for (int i = 1; i < len; i++) {
            ImageView imageView = generateImageView();
            setImageResourceAsync(imageView, TILE_IMAGES[i]);
            bindView(imageView, i);
            if (i == (len - 1)) {
                updateView = imageView;
            }
        }
    }

    @Override
    protected boolean getNewData() {
        return true;
    }

    @Override
    protected void showDefaultImage() {
        // Uses mNetWorkview, so this must run after generateChildViewForIndex.
        setImageResourceAsync(mNetWorkview.getBgView(), TILE_IMAGES[0]);
    }

    @Override
    protected void showImageByNewData() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no network available, the disconnected text is set at once instead of waiting for a
        // state callback.
        if (!NetUtils.isNetworkAvailable(getContext())) {
            mNetWorkview.setText(mContext.getString(R.string.tab_setting_disconnected));
        }
        setNetworkInfo();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_BROADCAST_UPDATE);
        mContext.registerReceiver(mBroadcastReceiver, intentFilter);
        // The check is sent after the receiver is registered, so the reply broadcast can be
        // caught.
        checkLanucherUpdate();
    }

    private void setNetworkInfo() {
        mNetWorkManager.registerStateChangedListener(netStateListener);
    }

    @Override
    public void onPageSelected(int position) {
        checkLanucherUpdate();
    }

    @Override
    public void onStop() {
        super.onStop();
        mNetWorkManager.unRegisterStateChangedListener(netStateListener);
        mContext.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Index matches the position in TILE_IMAGES; each case logs a click event and then opens the
     * matching action.
     */
    @Override
    protected void onClick(View view, int index) {
        switch (index) {
            case 0:
                QiyiPingBack.get().pageClick("", "setting", "i", "network", "setting", "");
                openSetting(ACTION_NETWORK_SETTING);
                break;
            case 1:
                QiyiPingBack.get().pageClick("", "setting", "i", "player", "setting", "");
                openSetting(ACTION_PLAYER_SETTING);
                break;
            case 2:
                QiyiPingBack.get().pageClick("", "setting", "i", "sound", "setting", "");
                openSetting(ACTION_SOUND_SETTING);
                break;
            case 3:
                QiyiPingBack.get().pageClick("", "setting", "i", "external", "setting", "");
                openSetting(ACTION_EXTERNAL_SETTINGS);
                break;
            case 4:
                QiyiPingBack.get().pageClick("", "setting", "i", "display", "setting", "");
                openSetting(ACTION_DISPLAY_SETTING);
                break;
            case 5:
                QiyiPingBack.get().pageClick("", "setting", "i", "system", "setting", "");
                openSetting(ACTION_SYSTEM_SETTING);
                break;
            case 6:
                QiyiPingBack.get().pageClick("", "setting", "i", "upgrade", "setting", "");
                openSetting(ACTION_SYSTEM_UPGRADE);
                break;
            default:
                break;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context. If no app
     * handles the action, a short toast is shown instead of an exception escaping.
     */
    private void openSetting(String actionName) {
        try {
            Intent intent = new Intent(actionName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "系统没有安装相应设置，请检查！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getIndexFromTabBarToUp() {
        return 5;
    }

    /**
     * Fire-and-forget; any answer arrives through mBroadcastReceiver.
     */
    private void checkLanucherUpdate() {
        Intent intent = new Intent(ACTION_REQUEST_UPGRADE);
        mContext.sendBroadcast(intent);
    }

}
