/*
 * Builds the Q4K settings tab on top of QTabRTKSettingPage, keeping its service-based network and
 * upgrade actions and changing only the tile artwork. The constructor lets the parent build the
 * page first, then overwrites slots 0 through 10 of the inherited TILE_IMAGES array with this
 * model's drawables.
 */
package com.velreren.video.project.configs.haier.RTKa7100L.rtk2995d.adapter;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.widget.metro.model.QTabInfo;

/**
 * Q4K机型设置入口
 *
 */
public class Q4KTabSettingPage extends QTabRTKSettingPage {

    public Q4KTabSettingPage(Context context, QTabInfo tabInfo) {
        super(context, tabInfo);
        initDefaultImage();
    }   
    
    /**
     * Index order is tile order, so moving a drawable to another slot shows it on a different
     * tile. The array must have at least 11 slots, or the last writes throw
     * ArrayIndexOutOfBoundsException.
     */
    private void initDefaultImage() {
        //界面
        TILE_IMAGES[0] = R.drawable.haier_rtk_2995d_home_setting_tab_brightness;
        //播放器
        TILE_IMAGES[1] = R.drawable.haier_rtk_2995d_home_setting_tab_play;
        //墙纸
        TILE_IMAGES[2] = R.drawable.haier_rtk_2995d_home_setting_tab_wallpaper;
        //音频
        TILE_IMAGES[3] = R.drawable.haier_rtk_2995d_home_setting_tab_audio;
        //投屏
        TILE_IMAGES[4] = R.drawable.haier_rtk_2995d_home_setting_tab_multiscreen;

        //我的账户
        TILE_IMAGES[5] = R.drawable.haier_rtk_2995d_home_setting_tab_myacount_setting;
        //网络设置
        TILE_IMAGES[6] = R.drawable.haier_rtk_2995d_home_setting_tab_network;
        //升级设置
        TILE_IMAGES[7] = R.drawable.haier_rtk_2995d_home_setting_tab_upgrade_setting;
        //测试网速
        TILE_IMAGES[8] = R.drawable.haier_rtk_2995d_home_setting_tab_netspeed;
        
        //我的收藏
        TILE_IMAGES[9] = R.drawable.haier_rtk_2995d_home_setting_tab_favor;
        //关于
        TILE_IMAGES[10] = R.drawable.haier_rtk_2995d_home_setting_tab_about_setting;
    }
}
