/*
 * Builds a focusable tile that stacks a shade image, a background view, an inflated content layout
 * and a caption inside a RelativeLayout. Sizes come from the title width and padding, so init must
 * run after those fields are set. The tile listens to its own focus. On focus it swaps the
 * background to a highlight drawable chosen by the project configuration and shows the caption if
 * captions are enabled. On losing focus it restores the plain background and hides the caption.
 */
package com.velreren.video.project.configs.haier.common.wiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.ui.home.utils.QSizeUtils;
import com.velreren.video.utils.ViewUtils;

public class QMultipleImageViewShade extends RelativeLayout implements View.OnFocusChangeListener {

	private Context mContext;
	private boolean isShowShade = false;
	private boolean isShowTxt = true;
	private int mTitleWidth;
	private int mPadding;

	private View mBgView;

	private TextView mTxtView;

	private View mImageView;

	private ImageView mShade;

	/**
	 * Leaves the title width and padding at zero, so the background, content and caption all get
	 * zero height.
	 */
	private QMultipleImageViewShade(Context context) {
		super(context);
		init(context);
	}

	public QMultipleImageViewShade(Context context, int titleWidth, int padding, boolean isShowShade) {
		super(context);
		this.isShowShade = isShowShade;
		mTitleWidth = titleWidth;
		mPadding = padding;
		init(context);
	}

	private void init(Context context) {
		setOnFocusChangeListener(this);
		setFocusable(true);
		mContext = context;

		mBgView = new View(mContext);
		mBgView.setFocusable(false);
		// Its height equals the title width, so the padded content below fits inside it.
		RelativeLayout.LayoutParams paramsBgImage = new LayoutParams(
				LayoutParams.MATCH_PARENT, mTitleWidth);

		mImageView = LayoutInflater.from(getContext()).inflate(R.layout.view_haier_tab_recommend_item, null);
		mImageView.setFocusable(false);
		// The generated id lets the shade's BELOW rule refer to this view.
		mImageView.setId(ViewUtils.generateViewId());
		// The height is the title width minus padding at top and bottom. With width 300 and
		// padding 10, the content is 280 tall and spans 10 to 290 inside the background's 300.
		RelativeLayout.LayoutParams paramsImage = new LayoutParams(LayoutParams.MATCH_PARENT,
				(mTitleWidth - mPadding * 2));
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
		mTxtView.setTextColor(this.getColor(R.color.album_text_focus));
		QSizeUtils.setTextSize(context, mTxtView, R.dimen.dimen_24sp);
		// Hidden until the tile gains focus with captions enabled.
		mTxtView.setVisibility(GONE);
		RelativeLayout.LayoutParams paramsTxt = new LayoutParams(LayoutParams.MATCH_PARENT,
				(mTitleWidth - mPadding));
		paramsTxt.leftMargin = mPadding;
		paramsTxt.rightMargin = mPadding;
		paramsTxt.bottomMargin = mPadding;

		// 阴影
		mShade = new ImageView(mContext);
		mShade.setVisibility(isShowShade ? VISIBLE : GONE);
		mShade.setScaleType(ImageView.ScaleType.FIT_XY);
		mShade.setImageResource(R.drawable.domyvod_player_top);
		RelativeLayout.LayoutParams paramsShade = new LayoutParams(LayoutParams.MATCH_PARENT,
				getDimension(R.dimen.dimen_49dp));
		paramsShade.addRule(RelativeLayout.BELOW, mImageView.getId());
		// The negative top margin pulls the shade up by the padding, so it starts at the content's
		// lower edge instead of after the padding gap.
		paramsShade.topMargin = -mPadding;
		paramsShade.leftMargin = mPadding;
		paramsShade.rightMargin = mPadding;

		// Add order sets drawing order. The shade goes first and is covered where the background
		// overlaps it; the caption goes last, on top.
		this.addView(mShade, paramsShade);
		this.addView(mBgView, paramsBgImage);
		this.addView(mImageView, paramsImage);
		this.addView(mTxtView, paramsTxt);

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// A change made through setShowTxt takes effect only on the next focus change.
		mTxtView.setVisibility((isShowTxt && hasFocus) ? VISIBLE : GONE);

		if (hasFocus) {
			// Only the focused background depends on the project configuration; the unfocused one
			// is always bg_a.
			if (Project.get().getConfig().isLitchi()) {
				mBgView.setBackgroundResource(R.drawable.bg_b_litchi);
			} else {
				mBgView.setBackgroundResource(R.drawable.bg_b);
			}
		} else {
			mBgView.setBackgroundResource(R.drawable.bg_a);
		}

	}

	private int getDimension(int id) {
		// The cast truncates the float dimension toward zero.
		return (int) mContext.getResources().getDimension(id);
	}

	private int getColor(int id) {
		return mContext.getResources().getColor(id);
	}

	public void setImageResource(int resId) {
	}

	/**
	 * Sets the inner background view, not the tile itself; the next focus change replaces whatever
	 * was set here.
	 */
	public void setBackgroundResource(int resid) {
		mBgView.setBackgroundResource(resid);
	}

	public View getImageView() {
		return mImageView;
	}

	public TextView getTextView() {
		return mTxtView;
	}

	public void setImageBitmap(Bitmap bitmap) {
	}

	public boolean isShowTxt() {
		return isShowTxt;
	}

	public void setShowTxt(boolean isShowTxt) {
		this.isShowTxt = isShowTxt;
	}

}
