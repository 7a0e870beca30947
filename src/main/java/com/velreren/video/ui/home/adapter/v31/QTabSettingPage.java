/*
 * Settings home tab that binds four controllers by position and launches two settings screens
 * directly from tiles 4 and 5. It loads no data: getNewData returns false and showImageByNewData
 * does nothing, while the account view is redrawn from showDefaultImage and on every resume.
 * onStart and onStop pair registration of the network manager and the message receiver, and
 * onStart also runs an update check each time.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.home.controller.QAccountController;
import com.velreren.video.ui.home.controller.QIMailController;
import com.velreren.video.ui.home.controller.QNetWorkController;
import com.velreren.video.ui.home.controller.QUpdateController;
import com.velreren.video.ui.setting.launcher.SettingLauncher;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.ui.home.utils.QSizeUtils;

public class QTabSettingPage extends QControllerTabPage
{

    public static final String ACTION_NETWORK_SETTING = "mipt.qiyi.settings.action.NETWORK";
    public static final String ACTION_BG_SETTING = "mipt.qiyi.settings.action.BACKGROUND";
    public static final String ACTION_SYSTEM_UPDATE = "mipt.qiyi.settings.action.UPGRADE";
    public static final String ACTION_DISPLAY_SETTING = "mipt.qiyi.settings.action.DISPLAY";
    public static final String ACTION_AUDIO_SETTING = "mipt.qiyi.settings.action.SOUND";
    public static final String ACTION_ENERGY_SAVING = "mipt.qiyi.settings.action.POWER";
    public static final String ACTION_ABOUT_SETTING = "mipt.qiyi.settings.action.ABOUT";
    
    //系统消息
    public static final String ACTION_SYSTEM_MESSAGE_UNREAD = "com.skyworth.notice.UN_READ";
    public static final String ACTION_SYSTEM_MESSAGE = "com.velbeno.notice.action.GET_MESSAGE";
    // WeChat client
    public static final String ACTION_SKY_WECHAT = "com.skyworthdigital.skywechatclient.Main";
    
    public QTabSettingPage(Context context, QTabInfo tabInfo)
    {
        super(context, tabInfo);
        TAG = "EPG/home/QTabSettingPage";
        mQtcurl = "tab_setting";
    }
    
    private QNetWorkController networkController;
    private QUpdateController updateController;
    private QAccountController accountController;
    private QIMailController commonSetController;
    
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    
    @Override
    protected void generateChildViewForIndex()
    {
        // Positions 0 to 3 must hold these controller types in this order, or the casts throw
        // ClassCastException; position 3 is a mail-type controller.
        networkController = (QNetWorkController) controllers.get(0);
        updateController = (QUpdateController) controllers.get(1);
        accountController = (QAccountController) controllers.get(2);
        commonSetController = (QIMailController) controllers.get(3);
    }
    
    @Override
    protected void showDefaultImage()
    {
        accountController.showNewAccountView();
    }

    @Override
    protected boolean getNewData()
    {
        return false;
    }

    @Override
    protected void showImageByNewData()
    {
    }

    @Override
    public void onStart()
    {
        super.onStart();
        LogUtils.d(TAG, "onStart()");
        networkController.registerNetWorkManager();
        // The update check runs on every start, not only the first.
        updateController.checkUpdate();
        commonSetController.registerMessageReceiver();
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        accountController.showNewAccountView();
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        // Undoes what onStart registered; the update check has no counterpart here.
        networkController.unRegisterNetWorkManager();
        commonSetController.unRegisterMessageReceiver();
    }
    
    @Override
    protected void onClick(View v, int position)
    {
        // 支持在单元格处理点击事件
        switch (position)
        {
            // Tiles 0 to 3 forward to their controllers, 4 and 5 send a pingback and then open a
            // settings screen, and any other position does nothing.
            case 0:
                networkController.onClick();
                break;
            case 1:
                updateController.onClick();
                break;
            case 2:
                accountController.onClick();
                break;
            case 3:
                commonSetController.onClick();
                break;
            case 4:
          		QiyiPingBack.get().pageClick("", "setting", "i", "playdisplay", "setting", "");
          		SettingLauncher.startPlayDisplaySetting(getActivity(), null);
          		break;
            case 5:
          		QiyiPingBack.get().pageClick("", "setting", "i", "about", "setting", "");
          		SettingLauncher.startAboutSetting(getActivity(), null);
          		break;
        }
    }

    @Override
    public int getIndexFromTabBarToUp()
    {
        return 9;
    }
    
    @Override
    protected int getTileWidth()
    {
        return (int)QSizeUtils.getDimen(mContext, R.dimen.tile_qtabsettingtpage_tile_settingpage_itemwidth);
    }
    
    @Override
    protected int getTileHeight()
    {
        // Height reuses the recommend page's grid width dimension, so these tiles are as tall as
        // those grid tiles are wide.
        return (int)QSizeUtils.getDimen(mContext, R.dimen.home_recommend_grid_width);
    }
    
    /**
     * Empty without calling super, so the base class's trimming does not run for this page.
     */
    @Override
    public void onTrimMemory()
    {
    }
    
    /**
     * Empty without calling super, so the base class's restore does not run for this page.
     */
    @Override
    public void onRestoreMemory()
    {
    }
}
