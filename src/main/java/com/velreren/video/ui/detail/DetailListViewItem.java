/*
 * Builds one focusable row for a detail-screen list. It inflates a layout named by the project
 * config and sizes it from the given item size plus the background drawable's padding. When focus
 * changes it swaps text colours, line count and background. The row's own AbsListView width is the
 * padded width times the zoom ratio, so the scale animation run on focus fits sideways. All setup
 * happens in initViews during construction, so the size and background fields must be set first,
 * as the six-argument constructor does; the other constructors leave them at zero.
 */
package com.velreren.video.ui.detail;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.project.SourceDetailListViewUISetting;
import com.velreren.video.utils.AnimationUtil;
import com.velreren.video.utils.LogUtils;

public class DetailListViewItem extends RelativeLayout implements View.OnFocusChangeListener {
	private static final String TAG="DetailListViewItem";
	/**
	 * Background drawable ids for the unfocused and focused states; 0 leaves the container with no
	 * background and gives an inner padding of 0.
	 */
	private int mNormalBgResId, mFocusedBgResId;
	private int mItemWidth, mItemHeight;

	
	private View mContainerView;
	private ImageView mSeperatorView;
	private TextView mTxtTime,mContentTextView;

	private SourceDetailListViewUISetting mDetailListViewUISetting;
    protected static final int SCALE_ANIM_DURATION = 200;
    private boolean mWasFocused; // if list view item is focused;   
	private int mItemGapHeight;
	private View mDividerView;
	private View mLayoutView;
	private View mItemShadowView;
	private boolean mIsShowZoomInAniWhenFocus=true;
	private boolean mShowTime=true;
	/**
	 * Top padding of the background drawable, set in initViews and added on every side of the
	 * inner layout.
	 */
	private int mInnerPadding=0;
	

	public DetailListViewItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public DetailListViewItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public DetailListViewItem(Context context) {
		super(context);
		initViews(context);
	}

	public DetailListViewItem(Context context, int normalBgResId, int focusedBgResId, int itemWidthPx, int itemHeightPx,boolean showTime) {
		super(context);
		mNormalBgResId = normalBgResId;
		mFocusedBgResId = focusedBgResId;
		mItemWidth = itemWidthPx;
		mItemHeight = itemHeightPx;
		mShowTime=showTime;
		initViews(context);
	}
	
	/**
	 * Read at every focus change, so a new value takes effect on the next one.
	 */
	public void setShowZoomInAnimation(boolean isShowZoomInAnimation){
		this.mIsShowZoomInAniWhenFocus=isShowZoomInAnimation;
	}
	
	public void setItemDivider(int dividerResId,int lvItemGapPx){
		mItemGapHeight=lvItemGapPx;
		// The cast needs the divider's parent in the inflated layout to be a FrameLayout.
		FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)mDividerView.getLayoutParams();
		// Example: inner padding 10 and gap 6 give bottom 14 and a bottom margin of 7; a gap
		// larger than twice the padding gives a negative margin, and odd values are truncated by
		// the integer division.
		int bottom=(mInnerPadding)*2-mItemGapHeight;
		LogUtils.e(TAG, "setItemDivider: bottomMargin"+bottom+"/"+mItemGapHeight+"/"+mInnerPadding);
		params.bottomMargin=bottom/2;
		mDividerView.setLayoutParams(params);
		// A divider id of 0 keeps the layout's own divider background but still makes the view
		// visible.
		if(dividerResId!=0){
			mDividerView.setBackgroundResource(dividerResId);
		}
		mDividerView.setVisibility(View.VISIBLE);
	}
	
	public void hideShadow(){
		mItemShadowView.setVisibility(View.GONE);
	}

	private void initViews(Context context) {
		// layout view
		mDetailListViewUISetting = Project.get().getConfig().getSourceDetailUISetting().getDetailListViewUISetting();
		mLayoutView = LayoutInflater.from(context).inflate(mDetailListViewUISetting.getListViewItemLayoutId(), null,false);
		mContentTextView = (TextView)mLayoutView.findViewById(R.id.detail_play_item_title);
		// container view
		mContainerView = mLayoutView.findViewById(R.id.detail_item_container);
		mContainerView.setBackgroundResource(mNormalBgResId);
		mSeperatorView=(ImageView)mLayoutView.findViewById(R.id.iv_seperator);
		mTxtTime=(TextView)mLayoutView.findViewById(R.id.tv_time);
		mDividerView=mLayoutView.findViewById(R.id.view_divider);
		mItemShadowView=mLayoutView.findViewById(R.id.view_item_shadow);
		if(mShowTime){
			mItemShadowView.setVisibility(View.VISIBLE);
			mSeperatorView.setVisibility(View.VISIBLE);
			mTxtTime.setVisibility(View.VISIBLE);
		}else{
			mSeperatorView.setVisibility(View.GONE);
			mTxtTime.setVisibility(View.GONE);
			mItemShadowView.setVisibility(View.GONE);
		}
		
		// Example: an item of 200x100 px with a padding of 10 gives an inner layout of 220x120.
		mInnerPadding=getDrawablePadding();
		int itemWidth=mItemWidth+mInnerPadding*2;  // double the padding
		int itemHeight=mItemHeight+mInnerPadding*2; // double the padding
		LayoutParams lp=new LayoutParams(itemWidth,itemHeight);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(mLayoutView, lp);
		// focus changed listener
		setOnFocusChangeListener(this);
		int listWeight=Math.round(sScaleAnimRatio*itemHeight);
		int listItemWidth=Math.round(sScaleAnimRatio*itemWidth);
		
		if(LogUtils.mIsDebug){
			LogUtils.d(TAG, "initViews: item w/h="+itemWidth+"/"+listWeight);
		}
		// Width is scaled by the zoom ratio (220 becomes 231) but height is not, so only the
		// horizontal growth of the zoom is reserved.
		setLayoutParams(new AbsListView.LayoutParams(listItemWidth, itemHeight));
	}
	
	// top padding of the background drawable, used as the inner padding on each side
	private int getDrawablePadding(){
		int value=0;
		Drawable drawable;
		Rect rect=new Rect();
		// With neither id positive there is no drawable, and the padding is 0.
		if(mNormalBgResId>0){
			drawable=getContext().getResources().getDrawable(mNormalBgResId);
		}else if(mFocusedBgResId>0){
			drawable=getContext().getResources().getDrawable(mFocusedBgResId);
		}else{
			return value;
		}
		drawable.getPadding(rect);
		value=rect.top;
		return value;
	}
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		Log.d(TAG, "onFocusChange"+hasFocus);
		if (hasFocus) {
			mContentTextView.setSingleLine(false);
			mContentTextView.setMaxLines(2);
			mContentTextView.setTextColor(mDetailListViewUISetting.getTextContentColorFocused());
			mTxtTime.setTextColor(mDetailListViewUISetting.getTextTitleColorFocused());
			mContainerView.setBackgroundResource(mFocusedBgResId);			
			if(mIsShowZoomInAniWhenFocus){
				zoomIn(view);
			}
			
		} else if(mWasFocused){
			mContentTextView.setSingleLine();
			mContainerView.setBackgroundResource(mNormalBgResId);
			mContentTextView.setTextColor(mDetailListViewUISetting.getTextContentColorDefault());
			mTxtTime.setTextColor(mDetailListViewUISetting.getTextTitleColorDefault());
			if(mIsShowZoomInAniWhenFocus){
				zoomOut(view);
			}
		}
		mWasFocused = hasFocus;
	}

	/**
	 * Although declared down here, this initializer runs before any constructor body, so initViews
	 * already sees 1.05; the same ratio drives both the zoom and the extra list width.
	 */
	private float sScaleAnimRatio=1.05f;
    private void zoomIn(View v) {
    	AnimationUtil.zoomInAnimation(v, sScaleAnimRatio);
    }

    private void zoomOut(View v) {
        AnimationUtil.zoomOutAnimation(v, sScaleAnimRatio);
    }
}
