/*
 * Lays out a recommendation block: a QExtrudeCloudView on the left, a square LabelListView at the
 * bottom right, and a column of seven mask images stacked upward to the left of the label. Only
 * the container takes real focus; both children are made unfocusable, and their own focus
 * listeners, captured at the end of initViews, are called directly to move a simulated focus
 * between them. focusPosition holds that state (0 at start, 1 the extrude view, 2 the label), and
 * handleKeyEvent, fed by the caller, uses it to route D-pad keys. Backgrounds, images and data are
 * forwarded to the two children.
 */
package com.velreren.video.ui.home.widget.extrude;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velreren.video.R;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.utils.ViewUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.widget.metro.utils.NineDrawableUtils;
import com.velreren.video.albumlist3.utils.TagKeyUtil;

import java.util.ArrayList;
import java.util.List;

public class QRecommendCloudView extends RelativeLayout {
	
	QExtrudeCloudView extrudeView;
	private Context context;
	private Handler mainHandler;


	/**
	 * Last key code seen, also pushed to labelView; resetKeyCode sets it to 0, which is
	 * KeyEvent.KEYCODE_UNKNOWN.
	 */
	int lastKeyCode;
	LabelListView labelView;
	int focusPosition = 0;
	/**
	 * Set when DPAD_UP pulls focus from the label's bottom view into this container.
	 */
	boolean bottomFocusRequested = false;
	
	OnFocusChangeListener labelFocusListener;
	OnFocusChangeListener extrudeFocusListener;
	
	private List<View> itemViews = new ArrayList<View>();
	private int itemCount = 7;    

	public QRecommendCloudView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	private void initViews() {
		mainHandler = new Handler(Looper.getMainLooper());

		setClipChildren(false);
		setClipToPadding(false);
		
		// Lets this container claim focus before its children, which are made unfocusable below.
		setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		
		setPadding(getDimen(R.dimen.dimen_30dp), 0, 0, getDimen(R.dimen.dimen_19dp));
		
		setFocusable(true);
		
		String[] items = context.getResources().getStringArray(R.array.home_recommendations_rule_keywords);

		labelView = new LabelListView(context, items);
		
		// label view
		final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getDimen(R.dimen.touchplus_tab_width),
                getDimen(R.dimen.touchplus_tab_width));
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		// The id anchors the LEFT_OF rule of each mask image.
		labelView.setId(TagKeyUtil.generateTagKey());
		addView(labelView, params);
		labelView.setFocusable(false);
		
		// extrude view
		extrudeView = new QExtrudeCloudView(context);
		extrudeView.setId(ViewUtils.generateViewId());
		final RelativeLayout.LayoutParams extrudeLp = new RelativeLayout.LayoutParams(getDimen(R.dimen.dimen_788dp), ViewGroup.LayoutParams.MATCH_PARENT);
		addView(extrudeView, extrudeLp);
		
		setOnFocusChangeListener(focusChangeListener);
		extrudeView.setFocusable(false);
		
		// All seven mask images share this one drawable instance.
		final Drawable drawable = getResources().getDrawable(R.drawable.recommend_extrude_item_mask_bg);
		for (int i = 0; i < itemCount; ++i) {
			ImageView imageView = new ImageView(context);
			imageView.setId(TagKeyUtil.generateTagKey());
			imageView.setImageDrawable(drawable);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getDimen(R.dimen.dimen_683dp), getDimen(R.dimen.dimen_313dp));
			layoutParams.addRule(RelativeLayout.LEFT_OF, labelView.getId());
			layoutParams.rightMargin = getDimen(R.dimen.dimen_65dp);
			// The first image sits 33dp above the bottom; each later one is placed ABOVE the
			// previous id with a 52dp gap, building the column upward.
			if (i == 0) {
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParams.bottomMargin = getDimen(R.dimen.dimen_33dp);
			} else {
				layoutParams.addRule(RelativeLayout.ABOVE, itemViews.get(i - 1).getId());
				layoutParams.bottomMargin = getDimen(R.dimen.dimen_52dp);
			}
			addView(imageView, layoutParams);
			itemViews.add(imageView);
		}
		
		// Captured after both children exist, since QExtrudeCloudView registers itself as its
		// listener in init; handleFocusKey calls these directly to mimic focus moves.
		labelFocusListener = labelView.getOnFocusChangeListener();
		extrudeFocusListener = extrudeView.getOnFocusChangeListener();
	}
	
	public boolean handleKeyEvent(KeyEvent event) {
		// The code is recorded for every action, up as well as down, before any filtering.
		lastKeyCode = event.getKeyCode();
		labelView.setLastKeyCode(lastKeyCode);
		boolean handled = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			// From position 0, DPAD_UP while the label's bottom view holds focus pulls focus into
			// this container and consumes the key.
			if (focusPosition == 0 && lastKeyCode == KeyEvent.KEYCODE_DPAD_UP) {
				View bottomView = labelView.getBottomView();
				if (bottomView != null && bottomView.hasFocus()) {
					bottomFocusRequested = true;
					requestFocus();
					handled = true;
				}
			}
			
			// Only positions 1 and 2 route keys through handleFocusKey; at 0 every other key is
			// left unhandled for the caller.
			if (!handled && focusPosition != 0) {
				handled = handleFocusKey(event);
			}
		}

		return handled;
	}
	
	public void setItemChangeCallBack(ExtrudeItemListener callBack) {
		labelView.setCallBack(callBack);
	}
	
	public void setDrawableWithAnimation(Drawable drawable, boolean isFirst) {
		extrudeView.showDrawable(drawable, isFirst);
		labelView.updateDrawable(drawable);
	}
	
	public void setCornerDrawable(int resId) {
		extrudeView.setCornerDrawable(resId);
	}

	OnFocusChangeListener focusChangeListener = new RecommendFocusListener(this);

	private boolean handleFocusKey(KeyEvent event) {
		boolean handled = false;
		if (focusPosition == 1) { // extrude view left
			if (lastKeyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				focusPosition = 2;
				// Moving right gives the label focus and takes it from the extrude view, which
				// then scales back down.
				labelFocusListener.onFocusChange(labelView, true);
				extrudeFocusListener.onFocusChange(extrudeView, false);
				handled = true;
			}
		} else if (focusPosition == 2) { // label right
			if (lastKeyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				handled = true;
				focusPosition = 1;
				labelFocusListener.onFocusChange(labelView, false);
				extrudeFocusListener.onFocusChange(extrudeView, true);
			} else if (labelView.dispatchKeyEvent(event)) {
				handled = true;
			}
		}
		return handled;
	}
	
	public void setImageResource(int resId) {
		getImageView().setImageResource(resId);
	}
	
	@Override
	public void setBackgroundResource(int resId) {
		if (!ListUtils.isEmpty(itemViews)) {
			// resId must name a StateListDrawable; the first mask image moves up by the border
			// width, lifting the whole column, and each call adds the width again.
			StateListDrawable listDrawable = (StateListDrawable) context.getResources().getDrawable(resId);
			Drawable drawable = listDrawable.getCurrent();
			int borderWidth = NineDrawableUtils.calNinePatchBorder(context, drawable);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemViews.get(0).getLayoutParams();
			layoutParams.bottomMargin += borderWidth;
			itemViews.get(0).setLayoutParams(layoutParams);
		}
		extrudeView.setBackgroundResource(resId);
		labelView.setBackgroundResource(resId);
	}
	
	public void setData(List<AppStoreItem> recommendItems) {
		labelView.setData(recommendItems);
	}
	
	public void setSizeAsync(int width, int height) {
		// Posted to the main looper, so the size change happens later on the UI thread, not during
		// this call.
		postRunnable(new PostRunnable(this, width, height));
	}

	@Override
	public Drawable getBackground() {
		// Delegates to QExtrudeCloudView, whose getBackground returns null.
		return extrudeView.getBackground();
	}

	public void setRightBottomView(View rightBottomView) {
		labelView.setBottomView(rightBottomView);
	}
	
	public ImageView getImageView() {
		return extrudeView.getContentImageView();
	}
	
	private int getDimen(int resID) {
		// getDimension returns pixels as a float, and the cast truncates, so 30.7 px becomes 30.
		return (int) context.getResources().getDimension(resID);
	}

	public int getLastKeyCode() {
		return lastKeyCode;
	}

	public void setLastKeyCode(int lastKeyCode) {
		this.lastKeyCode = lastKeyCode;
	}

	public void resetKeyCode() {
		this.lastKeyCode = 0;
	}
	
	private void postRunnable(Runnable runnable) {
		mainHandler.post(runnable);
	}

	public int getFocusPosition() {
		return focusPosition;
	}

	public void setFocusPosition(int focusPosition) {
		this.focusPosition = focusPosition;
	}

}
