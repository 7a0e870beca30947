/*
 * Builds a grid from an adapter by stacking horizontal LinearLayout rows inside this vertical
 * layout, and keeps every item in adapter order in items so that positions map to views. setParams
 * must come before setAdapter, since the layout reads the params while it builds. Each item
 * reports clicks and focus changes, with its position, to the WidgetStatusListener. focusSearch
 * checks items to hold focus inside the grid on edges marked as not leavable.
 */
package com.velreren.video.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A fixed grid of the adapter's views, columnNum to a row; a focused item grows by scaleRate.
 */
public class PhotoGridView extends LinearLayout {

	public static class PhotoGridParams {
		public int columnNum = 1;
		public int verticalSpace;
		public int horizontalSpace;
		public int contentWidth;
		public int contentHeight;
		public float scaleRate = 1.0f;
	}

	private PhotoGridParams params = new PhotoGridParams();
	/**
	 * All four flags start true, so focus may leave in every direction until a setter blocks one.
	 */
	private boolean leftLeaveAvail = true;
	private boolean rightLeaveAvail = true;
	private boolean upLeaveAvail = true;
	private boolean downLeaveAvail = true;
	private WidgetStatusListener listener;
	/**
	 * Items are kept in adapter order, so an index equals the position.
	 */
	private final List<View> items = new ArrayList<View>();

	public PhotoGridView(Context context) {
		this(context, null);
	}

	public PhotoGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setParams(PhotoGridParams params) {
		this.params = params;
	}

	public void setListener(WidgetStatusListener listener) {
		this.listener = listener;
	}

	public void setAdapter(BaseAdapter adapter) {
		// Old rows and items are cleared, so a new adapter replaces the grid instead of adding to
		// it.
		removeAllViews();
		items.clear();
		LinearLayout row = null;
		for (int i = 0; i < adapter.getCount(); i++) {
			// columnNum must be at least 1. With 3 columns and 7 items, rows start at i 0, 3 and
			// 6, giving rows of 3, 3 and 1.
			if (i % params.columnNum == 0) {
				row = new LinearLayout(getContext());
				row.setOrientation(HORIZONTAL);
				LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Only rows after the first get verticalSpace above them.
				rowParams.topMargin = i == 0 ? 0 : params.verticalSpace;
				addView(row, rowParams);
			}
			// convertView is null, so the adapter makes a fresh view for each position and none is
			// reused.
			final View item = adapter.getView(i, null, row);
			final int position = i;
			// An item without an id gets a unique generated one. An item that already has an id
			// keeps it.
			if (item.getId() == NO_ID) {
				item.setId(generateViewId());
			}
			item.setFocusable(true);
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemClick(PhotoGridView.this, v, position);
					}
				}
			});
			item.setOnFocusChangeListener(new OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					// An item that loses focus goes back to full size 1.0.
					float scale = hasFocus ? params.scaleRate : 1.0f;
					v.setScaleX(scale);
					v.setScaleY(scale);
					if (listener != null) {
						listener.onItemSelectChange(PhotoGridView.this, v, position, hasFocus);
					}
				}
			});
			// A width or height of zero or less falls back to wrap content.
			LayoutParams itemParams = new LayoutParams(params.contentWidth > 0 ? params.contentWidth : LayoutParams.WRAP_CONTENT,
					params.contentHeight > 0 ? params.contentHeight : LayoutParams.WRAP_CONTENT);
			// The first item in a row gets no left margin. With 3 columns, item 4 is second in its
			// row and gets horizontalSpace.
			itemParams.leftMargin = i % params.columnNum == 0 ? 0 : params.horizontalSpace;
			row.addView(item, itemParams);
			items.add(item);
		}
	}

	public void setNextLeftFocusLeaveAvail(boolean avail) {
		leftLeaveAvail = avail;
	}

	public void setNextRightFocusLeaveAvail(boolean avail) {
		rightLeaveAvail = avail;
	}

	public void setNextUpFocusLeaveAvail(boolean avail) {
		upLeaveAvail = avail;
	}

	public void setNextDownFocusLeaveAvail(boolean avail) {
		downLeaveAvail = avail;
	}

	/** Keeps the focus inside in the directions it may not leave by. */
	@Override
	public View focusSearch(View focused, int direction) {
		View next = super.focusSearch(focused, direction);
		// Directions other than the four arrows, such as FOCUS_FORWARD, are never blocked.
		boolean avail = direction == FOCUS_LEFT ? leftLeaveAvail : direction == FOCUS_RIGHT ? rightLeaveAvail
				: direction == FOCUS_UP ? upLeaveAvail : direction == FOCUS_DOWN ? downLeaveAvail : true;
		// When leaving is blocked, a target inside the grid is still taken, but a target outside
		// or none keeps focus where it is. For example, with right blocked on the last column,
		// super finds a view outside, so focused is returned.
		return avail || (next != null && items.contains(next)) ? next : focused;
	}

	/** The items of the first row. */
	public List<View> getTopViewList() {
		// The result is a new list. With fewer items than columns, such as 2 items and 4 columns,
		// it holds just the 2.
		return new ArrayList<View>(items.subList(0, Math.min(params.columnNum, items.size())));
	}

	public View getViewByPos(int position) {
		// Negative or too-large positions give null instead of throwing.
		return position >= 0 && position < items.size() ? items.get(position) : null;
	}
}
