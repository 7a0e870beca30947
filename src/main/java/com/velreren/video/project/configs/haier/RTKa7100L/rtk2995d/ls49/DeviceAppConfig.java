/*
 * Supplies fixed launcher settings for one device variant by overriding its parent device config.
 * The market package is also the only recommended app and the first entry of the default app
 * order. It also returns three recommendation images, a fixed multi-screen name and two
 * multi-screen icons.
 */
package com.velreren.video.project.configs.haier.RTKa7100L.rtk2995d.ls49;

import com.velreren.multiscreen.dmr.logic.MSIcon;
import com.velreren.video.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceAppConfig extends com.velreren.video.project.configs.haier.RTKa7100L.rtk2995d.DeviceAppConfig{
    
    @Override
    public String getMarketPackageName() {
	return "cn.haier.haier.tv2995.vstoresubclient";
    }
    
    @Override
    public String[] getRecommendAppPackageNames() {
	String[] fixedApps = { "cn.haier.haier.tv2995.vstoresubclient" };
	return fixedApps;
    }

    @Override
    public int[] getRecommendAppImages() {
	return new int[] { R.drawable.haier_home_app_image_left_1,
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
		"org.chromium.caster_receiver_apk_game" };
	return defaultAppOrder;
    }
    
    @Override
    public String getMultiScreenName() {
	return "Haier-GITV";
    }
    
    @Override
    public List<MSIcon> getMultiScreenIconList() {
        // A new list is built on each call, so it always holds exactly two icons. Both icons share
        // the same three leading arguments and differ only in the image URL.
        List<MSIcon> list = new ArrayList<MSIcon>();
        
        list.add(createMultiScreenIcon("8", 165, 100, "http://pic2.qiyipic.com/common/20140922/524493d1c3ac4a9b9f8146dde4b2e4a2.png"));
        list.add(createMultiScreenIcon("8", 165, 100, "http://pic3.qiyipic.com/common/20140922/0a7b464f59984d7aadffec679da9945b.png"));
        return list;
    }
}
