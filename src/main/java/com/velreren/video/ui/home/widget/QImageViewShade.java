/*
 * A focusable tile that layers a background view, an inset image, a bottom-aligned caption and an
 * optional shade strip under the image. Focus swaps the background drawable and shows the caption
 * when isShowTxt allows it. All sizes come from the title width and padding passed to the public
 * constructor.
 */
package com.velreren.video.ui.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.ui.home.utils.QSizeUtils;
import com.velreren.video.utils.ViewUtils;

public class QImageViewShade extends RelativeLayout implements
		View.OnFocusChangeListener {
	private QAlphaImageView mImageView;
	private ImageView mShade;
	private TextView mTxtView;
	private View mBgView;
	
	private int mTitleWidth;
	private int mPadding; 
	private boolean isShowShade = false;
	private boolean isShowTxt = true;
	
	private Context mContext;

	/**
	 * These fields must be set before init, because init builds every layout size from mTitleWidth
	 * and mPadding; the private constructor leaves both at 0.
	 */
	public QImageViewShade(Context context, int titleWidth,int imagePadding,boolean isShowShade){
		super(context);
		this.isShowShade = isShowShade;
		mTitleWidth = titleWidth;
		mPadding = imagePadding;
		init(context);
	}
	
	private QImageViewShade(Context context) {
		super(context);
		init(context);
	}

	private void init(final Context context) {
		setOnFocusChangeListener(this);
		setFocusable(true);
		mContext = context;
		
		mBgView = new View(mContext);
		mBgView.setFocusable(false);
		RelativeLayout.LayoutParams paramsBgImage = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, mTitleWidth);
		
		mImageView = new QAlphaImageView(mContext);
		mImageView.setFocusable(false);
		mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		mImageView.setId(ViewUtils.generateViewId());
		RelativeLayout.LayoutParams paramsImage = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, mTitleWidth - mPadding*2);
		paramsImage.leftMargin = mPadding;
		paramsImage.rightMargin = mPadding;
		paramsImage.bottomMargin = mPadding;
		paramsImage.topMargin = mPadding;
		
		mTxtView = new TextView(mContext);
		mTxtView.setBackgroundResource(R.drawable.tab_recommend_item_bg);
		mTxtView.setEllipsize(TextUtils.TruncateAt.END);
		mTxtView.setGravity(Gravity.BOTTOM);
		mTxtView.setPadding(getDimension(R.dimen.dimen_5dp), 0, 0, 0);
		mTxtView.setSingleLine(true);
		mTxtView.setTextColor(getColor(R.color.album_text_focus));
		QSizeUtils.setTextSize(context, mTxtView, R.dimen.dimen_24sp);
		mTxtView.setVisibility(View.GONE); 
		// The caption spans from the top down to the image's lower edge, 190 in that example, and
		// its bottom gravity puts the text just above that edge.
		RelativeLayout.LayoutParams paramsTxt = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, mTitleWidth - mPadding);
		paramsTxt.leftMargin = mPadding;
		paramsTxt.rightMargin = mPadding;
		paramsTxt.bottomMargin = mPadding;

		mShade = new ImageView(mContext);
		mShade.setVisibility(isShowShade?View.VISIBLE : View.GONE);
		mShade.setScaleType(ImageView.ScaleType.FIT_XY);
		mShade.setImageResource(R.drawable.home_tab_shade);
		RelativeLayout.LayoutParams paramsShade = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getDimension(R.dimen.dimen_49dp));
		paramsShade.addRule(RelativeLayout.BELOW, mImageView.getId());
		// The negative top margin cancels the image's bottom margin, so the shade starts right at
		// the image's lower edge instead of below the padding.
		paramsShade.topMargin = -mPadding;
		paramsShade.leftMargin = mPadding;
		paramsShade.rightMargin = mPadding;
		
		// Children are drawn in add order, so the shade is painted first and the background, image
		// and caption are drawn over it.
		addView(mShade,paramsShade);
		addView(mBgView,paramsBgImage);
		addView(mImageView,paramsImage);
		addView(mTxtView,paramsTxt);
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The caption shows only when focused and isShowTxt is true; a call to setShowTxt takes
		// effect on the next focus change.
		mTxtView.setVisibility( isShowTxt && hasFocus ? View.VISIBLE : View.GONE);
		if(hasFocus){
			if(Project.get().getConfig().isLitchi()){
				mBgView.setBackgroundResource(R.drawable.bg_b_litchi);
			}else{
				mBgView.setBackgroundResource(R.drawable.bg_b);
			}
		}else{
			mBgView.setBackgroundResource(R.drawable.bg_a);
			
		}
	}
	
	
	private int getDimension(int id) {
		return (int) mContext.getResources().getDimension(id);
	}
	
	private int getColor(int color) {
		return mContext.getResources().getColor(color);
	}

	public void setImageResource(int resId) {
		mImageView.setImageResource(resId);
	}

	@Override
	public void setBackgroundResource(int resid) {
		mBgView.setBackgroundResource(resid);
	}

	public QAlphaImageView getImageView() {
		return mImageView;
	}
	
	public TextView getTextView() {
		return mTxtView;
	}

	public void setImageBitmap(Bitmap bitmap) {
		mImageView.setImageBitmap(bitmap);
	}
	
	public boolean isShowTxt() {
		return isShowTxt;
	}

	public void setShowTxt(boolean isShowTxt) {
		this.isShowTxt = isShowTxt;
	}
}
