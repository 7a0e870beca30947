/*
 * Declares the hooks for the album-list look. Some return layout ids, sizes, colors, drawables,
 * default images and scale factors. Others apply layout params, text colors, padding, scale and
 * focus styles to views or params the caller already holds. It is only a contract: every value and
 * every change comes from the implementing class, and ICommonUIStyle joins it with the search and
 * multi-menu style interfaces. Because the void methods return nothing, they can act only on the
 * objects passed in.
 */
package com.velreren.video.project.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.albumprovider.model.Tag;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.label.LabelScrollView;
import com.velreren.video.ui.albumlist3.item.HorizontalItemView;
import com.velreren.video.ui.albumlist3.item.PortraitView;
import com.velreren.video.ui.albumlist3.item.SelectView;

import java.util.List;

public interface IAlbumListUIStyle {
	boolean isNeedStartFavoritePage();

	int getDefaultAlbumCoverLand();
	int getDefaultAlbumCoverPort();


	int getBaseAlbumActivityLayoutId();

	void setBackgroundVisible(View v);

	/**
	 * Returned as a float, unlike the int sizes below, so an implementation can give a fractional
	 * scale.
	 */
	float getHorizontalActivityScaleBig();

	void setHorizontalItemLayoutParams(HorizontalItemView view);

	void setHorizontalItemNoLeftLayoutParams(HorizontalItemView view);

	void setHItemDec(TextView dec, RelativeLayout.LayoutParams params);

	void setHItemTitle(TextView title, RelativeLayout.LayoutParams params);

	/**
	 * A single selected flag covers all four texts, so one call sets either the selected or the
	 * normal look for the whole item.
	 */
	void setHorizontalItemTextColor(TextView title, TextView time, TextView descript, TextView timecount, boolean selected);

	void setHorizontalImageRequestParmas(ImageRequest request);

	void setPortraitViewDescText(PortraitView pv, String content);

	/**
	 * Focus and normal values come in pairs, so a caller can pick one by the view's focus state.
	 */
	int getPortraitViewDescTextFocusColor();
	int getPortraitViewDescTextNormalColor();
	int getPortraitViewFocusBg();
	int getPortraitViewNormalBg();

	int getFocusBar();
	int getFocusHalfBar();
	boolean getIsShowHarfBar();
	int getPortraitViewFullBar();
	int getPortraitViewHalfBar();
	int getPortraitViewNoneBar();
	int getImageWidth();
	int getImageHeight();
	int getDescTextHeight();
	int  getPItemTextSize();
	int getPlayHistoryCornerSize();
	int getHorizontalCornerSize();
	int getAlbumCornerSize();

	int getPItemOffset();
	int getRatingBarHeight();
	int getRatingBarOffset();
	boolean isRatingBarBottom();

	int getOfflineNoReustImageId();
	int getFavouriteNoResultViewId();
	void setSelectLayout(RelativeLayout mSelectLayout, RelativeLayout.LayoutParams params, int width);
	void setSelectTxt(TextView mSelectTxt, RelativeLayout.LayoutParams layoutParams, int textRight);
	/**
	 * This and the next method take the focus state as a flag, so one method serves both the
	 * focused and the unfocused look.
	 */
	void setSelectImageChange(boolean focused, ImageView mSelectImage);
	void setSelectTextColor(boolean focused, TextView mSelectTxt);

	void setSelectDivider(ImageView dividerView);
	Drawable getBgDrawable();
	Drawable getShadeDrawable();
	Drawable getPlayHistorycornerDrawable();

	void setUINoResultView(TextView offlineTextView, ImageView offlineImageView, LinearLayout offlineNoResult);

	/**
	 * Here hasfocus is a float and speed an int, unlike the boolean focus flag of
	 * setBaseLabelActivityViewScale below.
	 */
	void setSelectViewScale(View view, float hasfocus, int speed);

	void setTextLeftDrawable(View v, boolean hadFocus);

	int getGridItemlBg();
	void initSelectImage(ImageView mSelImage, RelativeLayout.LayoutParams imageParams);
	void setLeftSelectViewParams(Context context, SelectView selectView, int width);
	void setSelectViewLayoutParams(RelativeLayout.LayoutParams lytop);
	void setLeftLabelParams(LabelScrollView list);
	void setLeftSearchViewBg(ImageView v, boolean focused);
	void setLeftSelectIconStyle(SelectView sv, boolean focused, boolean last);

	void setBaseLabelActivityViewScale(View view, boolean hasfocus);
	void setNoResultLayoutLayoutParam(LinearLayout.LayoutParams imageViewParam, LinearLayout.LayoutParams tvParam);
	void setGridHorizontalViewPadding(VerticalGridView mGridHorizontalView, boolean hasFocus);
	/**
	 * Only the horizontal variant takes isRoundView; the vertical params method below has no such
	 * flag.
	 */
	void setGridHorizontalViewParams(VerticalGridView.VerticalViewParams params, boolean isRoundView);
	void setGridVerticalViewPadding(VerticalGridView mGridVerticalView, boolean hasFocus);
	void setGridVerticalViewParams(VerticalGridView.VerticalViewParams params);
	void setHItemContainer(RelativeLayout.LayoutParams params, RelativeLayout mHeaderContainer);
	void setHItemDate(RelativeLayout.LayoutParams params, TextView mDate);
	void setHItemDivider(ImageView divider, RelativeLayout.LayoutParams params);
	void setHItemLeftContainer(RelativeLayout.LayoutParams params);
	void setHItemLeftTime(RelativeLayout.LayoutParams params, TextView mTimeDuration);
	void setHItemLeftShadow(ImageView imageview);
	float getAlbumListScaleBig();
	void setOfflineActivityGridViewPadding(VerticalGridView mPhotoGridView);
	void setViewSelectedStatusTextColor(TextView mTvHeader);
	void setViewSelectNormalTextColor(TextView mTvHeader);
	int getVerticalAdapterCornerSize();
	void setVerticalAdapterImageParmas(ImageRequest request);
	void setOfflineActivityNoResultView(LinearLayout.LayoutParams fllp);
	void setAlbumListMenuHintParams(RelativeLayout.LayoutParams rlp);
	/**
	 * Takes the full tag list and returns the list to use; whether that is the same list or a new
	 * one is up to the implementation.
	 */
	List<Tag> getFilterTags(List<Tag> tags);

	void setSearchViewLayoutParams(RelativeLayout.LayoutParams lytop);
	void setSearcherImage(ImageView mSearcher, RelativeLayout.LayoutParams lyleftSele);
	void setLabelSelectViewImage(ImageView mIvSibling, LinearLayout.LayoutParams lyleftSele);
	/**
	 * Receives the TextView along with the history list and a position, and returns a TextView for
	 * the caller to use.
	 */
	TextView getLabelAdapterText(TextView textView, List<Tag> history, int position);
}
