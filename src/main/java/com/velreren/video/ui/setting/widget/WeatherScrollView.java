/*
 * setParams must come before setAdapter, because setAdapter sizes and places each item from
 * mParams. setAdapter rebuilds the items and tells the load listener. Each item's ItemListener
 * scrolls to that item on focus and reports focus and clicks to mListener. dispatchKeyEvent moves
 * the focus between items. mSelected is the item that onRequestFocusInDescendants gives the focus
 * to.
 */
package com.velreren.video.ui.setting.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import com.velreren.video.label.WidgetStatusListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical column of focusable labels built from an adapter, each placed at its own height, so that
 * bringing one to the front only draws it above its neighbours. The selected item is scrolled to the row
 * sideCount from the top; up and down move the focus inside the column, and a key may leave the column
 * only on the sides allowed.
 */
public class WeatherScrollView extends ScrollView {
	private final FrameLayout mContent;
	private final List<View> mItems = new ArrayList<View>();
	private ScrollViewParams mParams = new ScrollViewParams();
	private boolean mLeaveRight;
	private boolean mLeaveLeft;
	private boolean mLeaveUp;
	private boolean mLeaveDown;
	private int mScrollDuration;
	private int mSelected;
	private WidgetStatusListener mListener;
	private OnLoadStatusListener mLoadListener;

	public WeatherScrollView(Context context) {
		this(context, null);
	}

	public WeatherScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVerticalScrollBarEnabled(false);
		mContent = new FrameLayout(context);
		addView(mContent);
	}

	public void setParams(ScrollViewParams params) {
		mParams = params;
		// With sideCount 2, itemHeight 60 and itemSpace 10, side is 140. The item at position 3
		// then sits at firstOffset + 140 + 210 in the content. scrollToItem scrolls to 210 +
		// firstOffset, which puts that item 140 below the top, two rows down.
		int side = params.sideCount * (params.itemHeight + params.itemSpace);
		mContent.setPadding(0, params.firstOffset + side, 0, params.lastOffset + side);
	}

	public void setNextRightFocusLeaveAvail(boolean avail) {
		mLeaveRight = avail;
	}

	public void setNextLeftFocusLeaveAvail(boolean avail) {
		mLeaveLeft = avail;
	}

	public void setNextUpFocusLeaveAvail(boolean avail) {
		mLeaveUp = avail;
	}

	public void setNextDownFocusLeaveAvail(boolean avail) {
		mLeaveDown = avail;
	}

	public void setScrollDuration(int duration) {
		mScrollDuration = duration;
	}

	public void setListener(WidgetStatusListener listener) {
		mListener = listener;
	}

	public void setOnLoadStatusListener(OnLoadStatusListener listener) {
		mLoadListener = listener;
	}

	public void setAdapter(ListAdapter adapter) {
		mContent.removeAllViews();
		mItems.clear();
		// Resetting the selection and the scroll makes a new list start at its first item.
		mSelected = 0;
		scrollTo(0, 0);
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			// A null convertView makes the adapter build a new view for every position.
			View item = adapter.getView(i, null, mContent);
			item.setFocusable(true);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mParams.itemWidth, mParams.itemHeight);
			// Items are stacked by top margin at a stride of itemHeight + itemSpace; with 60 and
			// 10, item i starts at 70 * i.
			lp.topMargin = i * (mParams.itemHeight + mParams.itemSpace);
			item.setOnFocusChangeListener(new ItemListener(i));
			item.setOnClickListener(new ItemListener(i));
			mContent.addView(item, lp);
			mItems.add(item);
		}
		if (mLoadListener != null) {
			// Called for an empty adapter too, with count 0.
			mLoadListener.onLoadFinished(count);
		}
	}

	public View getItemView(int position) {
		// Out-of-range positions give null, so setFocusPosition and setSelection ignore -1 or
		// size().
		return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
	}

	/** Scrolls to the item and gives it the focus. */
	public void setFocusPosition(int position) {
		View item = getItemView(position);
		if (item != null) {
			scrollToItem(position);
			item.requestFocus();
		}
	}

	/** Scrolls to the item without moving the focus. */
	public void setSelection(int position) {
		if (getItemView(position) != null) {
			scrollToItem(position);
		}
	}

	/** Focus given to the column as a whole (also when a layout restores it) goes to the selected item. */
	@Override
	protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
		View item = getItemView(mSelected);
		// Falls back to the default focus search when there is no selected item or it refuses
		// focus.
		return item != null && item.requestFocus(direction, previouslyFocusedRect)
				|| super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
	}

	private void scrollToItem(int position) {
		mSelected = position;
		// The scroll offset is the item's top without the sideCount padding, so the item stops
		// sideCount rows from the top.
		int y = position * (mParams.itemHeight + mParams.itemSpace) + mParams.firstOffset;
		ObjectAnimator.ofInt(this, "scrollY", y).setDuration(mScrollDuration).start();
	}

	private int focusedIndex() {
		// getFocusedChild is the direct child holding or containing the focus. indexOf gives -1
		// when the focus is outside the items.
		return mItems.indexOf(mContent.getFocusedChild());
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int index = focusedIndex();
		// Key-up events, and events when no item has focus, take the normal path.
		if (event.getAction() != KeyEvent.ACTION_DOWN || index < 0) {
			return super.dispatchKeyEvent(event);
		}
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_DPAD_UP:
			// Up and down inside the column are handled here, one item at a time, instead of by
			// the default focus search.
			if (index > 0) {
				setFocusPosition(index - 1);
				return true;
			}
			// At the first item, up is consumed when leaving is not allowed. Otherwise normal
			// dispatch may move the focus out.
			return !mLeaveUp || super.dispatchKeyEvent(event);
		case KeyEvent.KEYCODE_DPAD_DOWN:
			if (index < mItems.size() - 1) {
				setFocusPosition(index + 1);
				return true;
			}
			// At the last item, down is consumed unless leaving downward is allowed.
			return !mLeaveDown || super.dispatchKeyEvent(event);
		case KeyEvent.KEYCODE_DPAD_LEFT:
			// Left and right never move inside the column. Each leaves only when its flag is set;
			// otherwise the key is swallowed.
			return !mLeaveLeft || super.dispatchKeyEvent(event);
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return !mLeaveRight || super.dispatchKeyEvent(event);
		default:
			return super.dispatchKeyEvent(event);
		}
	}

	private class ItemListener implements View.OnFocusChangeListener, View.OnClickListener {
		private final int mPosition;

		ItemListener(int position) {
			mPosition = position;
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				// Gaining focus in any way, including a touch or a default focus search, makes
				// this item the selected one and scrolls it into its row.
				scrollToItem(mPosition);
			}
			if (mListener != null) {
				// Reported for both gaining and losing focus, after the scroll has started.
				mListener.onItemSelectChange(WeatherScrollView.this, v, mPosition, hasFocus);
			}
		}

		@Override
		public void onClick(View v) {
			if (mListener != null) {
				mListener.onItemClick(WeatherScrollView.this, v, mPosition);
			}
		}
	}
}
