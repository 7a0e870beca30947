/*
 * Overrides its parent device config with the same market package, recommended app, three
 * recommendation images and default app order as the sibling variant. It does not override the
 * multi-screen name or icons, so the parent's versions apply.
 */
package com.velreren.video.project.configs.haier.RTKa7100L.rtk2995d.ls55;

import com.velreren.video.R;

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
	// The market package comes first, so it leads the order; a new array is built on each call.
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
}
