/*
 * Drives a bottom recommendation tile from the recommend_bottom cloud layout, whose text, corner
 * icon, new icon and text background switch between two states. Each static array is indexed in
 * parallel: index 0 is the member state and index 1 the other. initViews starts in state 0, and
 * updateDynamicView picks by isMember.
 */
package com.velreren.video.ui.home.controller;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.velreren.video.R;
import com.velreren.video.cloudui.CuteImageView;
import com.velreren.video.utils.LogUtils;

public class QRecDynamicController extends CloudViewController {

	private static final String TAG = "home/QRecDynamicController";
	/**
	 * All four arrays must keep two entries in the same order, since one index selects from each.
	 */
	private static final String[] textValues = { "VIP会员", "热播" };
	// 背景色
	private static final int[] bgColors = { 0x2e000000, 0x2e000000 };
	// 角标
	private static final int[] iconResIds = { 2130838438,
			2130838432 };
    // 角标new
    private static final int[] iconNewResIds = { 2130837626, 2130837623 };

	private CuteImageView textBgView;// 文字背景
	private CuteImageView iconView;// 角标
	private CuteImageView iconNewView;

	public QRecDynamicController(Context context, Integer resId) {
		super(context);
        initViews("home/item/recommend_bottom.json");
    }

    @Override
    protected void initViews(String str) {
        super.initViews(str);
        // Views are looked up by their names in the layout file, so these names must match it.
        textBgView = mCloudView.getImageView("text_bg");
        
        iconView = mCloudView.getImageView("icon");
        iconNewView = mCloudView.getImageView("icon_new");
        
        mTextView.setText(textValues[0]);
        iconView.setDrawable(getDrawable(iconResIds[0]));
        iconView.setMarginTop(getDimension(R.dimen.home_rec_bottom_icon_margin_hot));
        iconNewView.setDrawable(getDrawable(iconNewResIds[0]));

        // The drawable resource must be a GradientDrawable, or the cast throws.
        GradientDrawable mGradient = (GradientDrawable) getDrawable(2130838547);
        mGradient.setColor(bgColors[0]);
        textBgView.setDrawable(mGradient);
    }

    //判断是否VIP会员
    public void updateDynamicView(boolean isMember) {
        LogUtils.d(TAG, "update dynamic view isVip= " + isMember);
        
        textBgView = mCloudView.getImageView("text_bg");
        
        iconView = mCloudView.getImageView("icon");
        
        // isMember true picks "VIP会员" and the index-0 icons; false picks "热播" and index 1. Both
        // bgColors are equal, so the background colour is the same either way.
        mTextView.setText(textValues[isMember ? 0 : 1]);
        iconView.setDrawable(getDrawable(iconResIds[isMember ? 0 : 1]));
        iconView.setMarginTop(getDimension(R.dimen.home_rec_bottom_icon_margin_hot));
        iconNewView.setDrawable(getDrawable(iconNewResIds[isMember ? 0 : 1]));

        GradientDrawable mGradient = (GradientDrawable) getDrawable(2130838547);
        mGradient.setColor(bgColors[isMember ? 0 : 1]);
        textBgView.setDrawable(mGradient);
    }

	/**
	 * Nothing is released or reloaded on memory events.
	 */
	@Override
	public void onLowMemory() {

	}

	@Override
	public void onRestoreMemory() {

	}

}
