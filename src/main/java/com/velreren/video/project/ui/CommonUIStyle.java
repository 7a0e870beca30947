/*
 * Most getters return fixed drawable and layout ids, or sizes read through getDimen; the colour
 * setters use mFocusColor, mNormalColor and mGreenColor inherited from CommonUI. The methods that
 * act show focus as a text colour or as a zoom through AnimationUtil. Both keyboard grids go
 * through one helper, so their keys get the same height, spacing and focus scale. A getter that
 * returns 0 names no resource.
 */
package com.velreren.video.project.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.albumprovider.model.Tag;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.label.LabelScrollView;
import com.velreren.video.label.PhotoGridView;
import com.velreren.video.ui.albumlist3.item.HorizontalItemView;
import com.velreren.video.ui.albumlist3.item.PortraitView;
import com.velreren.video.ui.albumlist3.item.SelectView;
import com.velreren.video.ui.search.db.bean.SearchHistoryBean;
import com.velreren.video.ui.search.widget.T9Keyboard;
import com.velreren.video.utils.AnimationUtil;
import com.velreren.video.widget.MultiMenuPanel;

import java.util.List;

/**
 * The style of the plain (non-device) UI: sizes, colours and backgrounds of the album lists, the
 * search and the filter menu. Device styles override what they change. The layout hooks leave
 * the layouts' own parameters where this style has nothing to add.
 */
public class CommonUIStyle extends CommonUI implements ICommonUIStyle {

    /**
     * Returns a new instance on each call; the class holds no fields, so callers may keep it or
     * drop it.
     */
    public com.velreren.video.project.resource.offline.OfflineResources getDownloadViewStyle() {
        return new com.velreren.video.project.resource.offline.OfflineResources();
    }

    // ---- album lists
    public boolean isNeedStartFavoritePage() {
        // Returns false, so this style asks for no favourite page.
        return false;
    }

    public int getDefaultAlbumCoverLand() {
        return R.drawable.ic_homeplay_default_bg;
    }

    public int getDefaultAlbumCoverPort() {
        return R.drawable.huawei_ic_gallery_item_port_default;
    }

    public int getBaseAlbumActivityLayoutId() {
        return R.layout.albumlist3_base_album_activity;
    }

    /**
     * Hides a non-null view with GONE; null is ignored.
     */
    public void setBackgroundVisible(View v) {
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    public float getHorizontalActivityScaleBig() {
        return 1.06f;
    }

    /**
     * Both big scales are 1.06; setBaseLabelActivityViewScale reads this one, so overriding it
     * also changes that zoom.
     */
    public float getAlbumListScaleBig() {
        return 1.06f;
    }

    public void setHorizontalItemLayoutParams(HorizontalItemView view) {
    }

    public void setHorizontalItemNoLeftLayoutParams(HorizontalItemView view) {
    }

    public void setHItemDec(TextView dec, RelativeLayout.LayoutParams params) {
    }

    public void setHItemTitle(TextView title, RelativeLayout.LayoutParams params) {
    }

    public void setHorizontalItemTextColor(TextView title, TextView time, TextView descript, TextView timecount,
            boolean selected) {
        // Selected items use the focus colour for all four texts; other items use the normal
        // colour.
        int color = selected ? mFocusColor : mNormalColor;
        // Null views are skipped, so a layout without a time or a count still gets its other texts
        // coloured.
        for (TextView t : new TextView[] { title, time, descript, timecount }) {
            if (t != null) {
                t.setTextColor(color);
            }
        }
    }

    public void setHorizontalImageRequestParmas(ImageRequest request) {
    }

    public void setVerticalAdapterImageParmas(ImageRequest request) {
    }

    public void setPortraitViewDescText(PortraitView pv, String content) {
        pv.setDescText(content);
    }

    public int getPortraitViewDescTextFocusColor() {
        return mFocusColor;
    }

    public int getPortraitViewDescTextNormalColor() {
        return mNormalColor;
    }

    /** 0: the grid's item background shows focus. */
    public int getPortraitViewFocusBg() {
        return 0;
    }

    public int getPortraitViewNormalBg() {
        return 0;
    }

    public int getFocusBar() {
        return R.drawable.lists_star_full;
    }

    public int getFocusHalfBar() {
        return R.drawable.lists_star_half;
    }

    public boolean getIsShowHarfBar() {
        return true;
    }

    public int getPortraitViewFullBar() {
        return R.drawable.lists_star_full;
    }

    public int getPortraitViewHalfBar() {
        return R.drawable.lists_star_half;
    }

    public int getPortraitViewNoneBar() {
        return R.drawable.lists_star_none;
    }

    /**
     * The poster is 160 by 223 dp, a ratio of about 0.717, close to 5:7 (0.714).
     */
    public int getImageWidth() {
        return getDimen(R.dimen.dimen_160dp);
    }

    public int getImageHeight() {
        return getDimen(R.dimen.dimen_223dp);
    }

    public int getDescTextHeight() {
        return getDimen(R.dimen.dimen_36dp);
    }

    /**
     * Returns the text size as a value from getDimen, while getSearchContentItemTextSize returns
     * the resource id itself.
     */
    public int getPItemTextSize() {
        return getDimen(R.dimen.dimen_19sp);
    }

    /**
     * All four corner marks share the same 40dp size.
     */
    public int getPlayHistoryCornerSize() {
        return getDimen(R.dimen.dimen_40dp);
    }

    public int getHorizontalCornerSize() {
        return getDimen(R.dimen.dimen_40dp);
    }

    public int getAlbumCornerSize() {
        return getDimen(R.dimen.dimen_40dp);
    }

    public int getVerticalAdapterCornerSize() {
        return getDimen(R.dimen.dimen_40dp);
    }

    public int getPItemOffset() {
        return 0;
    }

    public int getRatingBarHeight() {
        return getDimen(R.dimen.dimen_20dp);
    }

    public int getRatingBarOffset() {
        return 0;
    }

    public boolean isRatingBarBottom() {
        return false;
    }

    public int getOfflineNoReustImageId() {
        return 0;
    }

    public int getFavouriteNoResultViewId() {
        return 0;
    }

    public int getGridItemlBg() {
        return R.drawable.bg_a;
    }

    /**
     * The background and the shade both use special_desc_bg, so changing that drawable changes
     * both.
     */
    public Drawable getBgDrawable() {
        return getDrawable(R.drawable.special_desc_bg);
    }

    public Drawable getShadeDrawable() {
        return getDrawable(R.drawable.special_desc_bg);
    }

    public Drawable getPlayHistorycornerDrawable() {
        return getDrawable(R.drawable.qsubject_corner_01);
    }

    public void setSelectLayout(RelativeLayout mSelectLayout, RelativeLayout.LayoutParams params, int width) {
    }

    public void setSelectTxt(TextView mSelectTxt, RelativeLayout.LayoutParams layoutParams, int textRight) {
    }

    public void setSelectImageChange(boolean focused, ImageView mSelectImage) {
    }

    /**
     * mSelectTxt must be non-null; unlike the horizontal item texts, it is not checked.
     */
    public void setSelectTextColor(boolean focused, TextView mSelectTxt) {
        mSelectTxt.setTextColor(focused ? mFocusColor : mNormalColor);
    }

    public void setSelectDivider(ImageView dividerView) {
    }

    public void setUINoResultView(TextView offlineTextView, ImageView offlineImageView, LinearLayout offlineNoResult) {
    }

    public void setSelectViewScale(View view, float scale, int speed) {
        AnimationUtil.zoomAnimation(view, scale, speed);
    }

    public void setTextLeftDrawable(View v, boolean hadFocus) {
    }

    public void initSelectImage(ImageView mSelImage, RelativeLayout.LayoutParams imageParams) {
    }

    public void setLeftSelectViewParams(Context context, SelectView selectView, int width) {
    }

    public void setSelectViewLayoutParams(RelativeLayout.LayoutParams lytop) {
    }

    public void setLeftLabelParams(LabelScrollView list) {
    }

    public void setLeftSearchViewBg(ImageView v, boolean focused) {
    }

    public void setLeftSelectIconStyle(SelectView sv, boolean focused, boolean last) {
    }

    public void setBaseLabelActivityViewScale(View view, boolean hasfocus) {
        // Focus zooms to the album list's big scale, 1.06 here, and losing focus returns it to 1.
        AnimationUtil.zoomAnimation(view, hasfocus ? getAlbumListScaleBig() : 1f, 200);
    }

    public void setNoResultLayoutLayoutParam(LinearLayout.LayoutParams imageViewParam, LinearLayout.LayoutParams tvParam) {
    }

    public void setGridHorizontalViewPadding(VerticalGridView mGridHorizontalView, boolean hasFocus) {
    }

    /** Landscape cells: the still (16:9) on the left, as wide again for its texts. */
    public void setGridHorizontalViewParams(VerticalGridView.VerticalViewParams params, boolean isRoundView) {
        // At 140dp high, a 16:9 still is 140 × 16 / 9 ≈ 249dp wide, and twice that gives the 498dp
        // cell; isRoundView does not change the size.
        params.itemWidth = getDimen(R.dimen.dimen_498dp);
        params.itemHeight = getDimen(R.dimen.dimen_140dp);
        params.verticalSpacing = getDimen(R.dimen.dimen_20dp);
    }

    public void setGridVerticalViewPadding(VerticalGridView mGridVerticalView, boolean hasFocus) {
    }

    public void setGridVerticalViewParams(VerticalGridView.VerticalViewParams params) {
    }

    public void setHItemContainer(RelativeLayout.LayoutParams params, RelativeLayout mHeaderContainer) {
    }

    public void setHItemDate(RelativeLayout.LayoutParams params, TextView mDate) {
    }

    public void setHItemDivider(ImageView divider, RelativeLayout.LayoutParams params) {
    }

    public void setHItemLeftContainer(RelativeLayout.LayoutParams params) {
    }

    public void setHItemLeftTime(RelativeLayout.LayoutParams params, TextView mTimeDuration) {
    }

    public void setHItemLeftShadow(ImageView imageview) {
    }

    public void setOfflineActivityGridViewPadding(VerticalGridView mPhotoGridView) {
    }

    public void setViewSelectedStatusTextColor(TextView mTvHeader) {
        // The selected header uses the green colour rather than the focus colour.
        mTvHeader.setTextColor(mGreenColor);
    }

    public void setViewSelectNormalTextColor(TextView mTvHeader) {
        mTvHeader.setTextColor(mNormalColor);
    }

    public void setOfflineActivityNoResultView(LinearLayout.LayoutParams fllp) {
    }

    public void setAlbumListMenuHintParams(RelativeLayout.LayoutParams rlp) {
    }

    public List<Tag> getFilterTags(List<Tag> tags) {
        // Tags pass through unfiltered, and the same list object is returned.
        return tags;
    }

    public void setSearchViewLayoutParams(RelativeLayout.LayoutParams lytop) {
    }

    public void setSearcherImage(ImageView mSearcher, RelativeLayout.LayoutParams lyleftSele) {
    }

    public void setLabelSelectViewImage(ImageView mIvSibling, LinearLayout.LayoutParams lyleftSele) {
    }

    public TextView getLabelAdapterText(TextView textView, List<Tag> history, int position) {
        // position must be a valid index into history, or get throws; the given view is filled in
        // and returned.
        textView.setText(history.get(position).getName());
        return textView;
    }

    // ---- filter menu
    public void setMultiMenuBg(MultiMenuPanel mMM_multiPanel) {
        // The alpha byte 0xee is 238 of 255, so the panel is about 93% opaque.
        mMM_multiPanel.setBackgroundColor(0xee1e2430);
    }

    public void setMultiMenuMainContainerBg(LinearLayout mMainContainer) {
    }

    public void setMultiMenuHorizontalLine(LinearLayout ll_horizontal_line) {
    }

    public void setMultiMenuVerticalLine(RadioGroup ll_vertical_line) {
    }

    /**
     * imgResId is not used; every button gets the normal colour and the shared bg_a background.
     */
    public void setMultiMenuRadioBtnStyle(int imgResId, RadioButton radioBtn) {
        radioBtn.setTextColor(mNormalColor);
        radioBtn.setBackgroundResource(R.drawable.bg_a);
    }

    public void setMultiMenuRadioBtnScale(View view, boolean hasFocus) {
        // Menu buttons zoom to 1.1, further than list items at 1.06.
        AnimationUtil.zoomAnimation(view, hasFocus ? 1.1f : 1f, 200);
    }

    public ViewGroup.LayoutParams getMultiMenuEachLineTitleLayoutParam() {
        // The title column is 160dp wide, the same width as the two-level left title below.
        return new LinearLayout.LayoutParams(getDimen(R.dimen.dimen_160dp), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setMultiMenuBtnLayoutBg(LinearLayout mBtnContainer) {
    }

    public int getMultiMenuEachLineScrollViewTopMargin() {
        return getDimen(R.dimen.dimen_20dp);
    }

    public LinearLayout.LayoutParams getMultiMenuSingleLayoutParam() {
        // A single-line entry spans the parent's width and wraps its height.
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public LinearLayout.LayoutParams getMultiMenuTwoLevelLeftTitleTvParam() {
        return new LinearLayout.LayoutParams(getDimen(R.dimen.dimen_160dp), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public TextView getMultiMenuTwoLevelLeftTitleTv(String string) {
        // Builds a new, unattached view on each call, using getContext().
        TextView title = new TextView(getContext());
        title.setText(string);
        title.setTextColor(mNormalColor);
        // COMPLEX_UNIT_PX makes setTextSize take the size from getDimen as it is, instead of
        // scaling it again as sp.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_19sp));
        return title;
    }

    // ---- search
    public int getFullKeyBoardSize() {
        // Six keys a row; setFullKeyboardParams reads this through the method, so a device style
        // can change the row length in one place.
        return 6;
    }

    public void setT9KeyboardParams(T9Keyboard t9KeyboardLayout) {
    }

    public void setT9LayerParams(T9Keyboard t9Keyboard1) {
    }

    /** Delete and clear side by side, each half as wide as the full keyboard. */
    public void setKeyboardOperViewParams(PhotoGridView mKeyboardOperView) {
        // For example, six 50dp keys with five 10dp gaps span 350dp, and two 170dp keys with one
        // 10dp gap also span 350dp.
        setKeyboardKeysParams(mKeyboardOperView, 2, R.dimen.dimen_170dp);
    }

    /** The full keyboard: getFullKeyBoardSize() square keys a row. */
    public void setFullKeyboardParams(PhotoGridView mKeyboardWordView) {
        // The keys are 50dp square, because the width id passed matches the fixed height.
        setKeyboardKeysParams(mKeyboardWordView, getFullKeyBoardSize(), R.dimen.dimen_50dp);
    }

    /** Keys dimen_50dp high, keyWidthId wide, dimen_10dp apart. */
    private void setKeyboardKeysParams(PhotoGridView keyboardView, int columnNum, int keyWidthId) {
        // A fresh params object on each call, so the two grids never share one.
        PhotoGridView.PhotoGridParams params = new PhotoGridView.PhotoGridParams();
        params.columnNum = columnNum;
        params.contentWidth = getDimen(keyWidthId);
        params.contentHeight = getDimen(R.dimen.dimen_50dp);
        params.horizontalSpace = getDimen(R.dimen.dimen_10dp);
        params.verticalSpace = getDimen(R.dimen.dimen_10dp);
        // Focused keys zoom to 1.1, the same scale that setScaleAnimation uses for the search
        // views.
        params.scaleRate = 1.1f;
        // setParams receives the finished params; this style keeps nothing from them.
        keyboardView.setParams(params);
    }

    public void setSearchSuggestScrollViewParams(LabelScrollView mSearchSuggestScrollView) {
    }

    public void setSearchHotGrideViewParams(PhotoGridView mSearchHotGridView) {
    }

    public void setSearchNoResultGridViewParams(PhotoGridView mSearchNoResultGrideView) {
    }

    public void setScaleAnimation(View v, boolean hasFocus) {
        AnimationUtil.zoomAnimation(v, hasFocus ? 1.1f : 1f, 200);
    }

    public void setSearchHistoryGrideViewParams(List<SearchHistoryBean> all, PhotoGridView mSearchHistoryView) {
    }

    public String getSearchItemContentTextStyle(String text) {
        // Search item text is returned as given, with no styling.
        return text;
    }

    /** The dimension resource of the search lists' text size (QSizeUtils.setTextSize reads it). */
    public int getSearchContentItemTextSize() {
        return R.dimen.dimen_19sp;
    }

    public int getT9KeyboardFragmentLayoutID() {
        return R.layout.search_t9_keyboard_fragment;
    }

    public int getSearchKeyboardFragmentLayoutID() {
        return R.layout.search_full_keyboard_fragment;
    }

    public int getSearchRightDefaultFragmentLayoutID() {
        return 0;
    }

    public int getQSearchActivityLayoutId() {
        return R.layout.qsearch_activity;
    }

    public int getSearchKeyboardOperItemLayoutID() {
        return R.layout.search_keyboard_oper_item;
    }

    public int getSearchRightNoResultFragmentLayoutID() {
        return 0;
    }

    public int getSearchRightShowListFragmentLayoutID() {
        return 0;
    }
}
