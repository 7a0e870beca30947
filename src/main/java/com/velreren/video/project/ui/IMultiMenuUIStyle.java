/*
 * Declares the multi-menu panel's style hooks. Some set backgrounds, lines and radio button styles
 * on views passed in; others return layout params, a top margin or a ready title TextView for the
 * caller to place.
 */
package com.velreren.video.project.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velreren.video.widget.MultiMenuPanel;

public interface IMultiMenuUIStyle {

	void setMultiMenuBg(MultiMenuPanel mMM_multiPanel);

	void setMultiMenuMainContainerBg(LinearLayout mMainContainer);

	void setMultiMenuHorizontalLine(LinearLayout ll_horizontal_line);

	void setMultiMenuVerticalLine(RadioGroup ll_vertical_line);

	void setMultiMenuRadioBtnStyle(int imgResId, RadioButton radioBtn);

	void setMultiMenuRadioBtnScale(View view, boolean hasFocus);

	ViewGroup.LayoutParams getMultiMenuEachLineTitleLayoutParam();

	void setMultiMenuBtnLayoutBg(LinearLayout mBtnContainer);

	int getMultiMenuEachLineScrollViewTopMargin();

	LinearLayout.LayoutParams getMultiMenuSingleLayoutParam();
	
	
	LinearLayout.LayoutParams getMultiMenuTwoLevelLeftTitleTvParam();
	
	
	/**
	 * Builds a view from the given string instead of styling an existing one, unlike the setters
	 * above.
	 */
	TextView getMultiMenuTwoLevelLeftTitleTv(String string);

}
