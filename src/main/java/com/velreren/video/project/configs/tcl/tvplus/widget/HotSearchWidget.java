/*
 * Builds eight focusable text items once in the constructor; showDefaultImage clears them and
 * fills them from the hot words request. Each item records its id when it gains focus, so a page
 * can use getCurFocusViewId and the by-id methods to return focus to the same item. A click
 * searches by the item's text through TclIntentUtils.
 */
package com.velreren.video.project.configs.tcl.tvplus.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultHotWords;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.project.configs.tcl.tvplus.ViewCreator;
import com.velreren.video.project.configs.tcl.tvplus.utils.TclIntentUtils;

/**
 * The names people search most, as a column of items; choosing one opens its search results.
 */
public class HotSearchWidget extends LinearLayout {
	private static final int ITEM_COUNT = 8;
	private ViewCreator mViewCreator;
	/**
	 * Stays NO_ID until an item first gains focus; losing focus never resets it.
	 */
	private int mCurFocusViewId = View.NO_ID;

	public HotSearchWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		for (int i = 0; i < ITEM_COUNT; i++) {
			final TextView item = new TextView(context);
			// Generated ids make the items findable by id and keep them distinct in the view tree.
			item.setId(View.generateViewId());
			item.setGravity(Gravity.CENTER_VERTICAL);
			item.setTextColor(Color.WHITE);
			item.setFocusable(true);
			item.setBackgroundResource(R.drawable.global_dialog_btn_bg);
			item.setOnFocusChangeListener(new OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						mCurFocusViewId = v.getId();
					}
				}
			});
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A click does nothing on an item with no word yet, or before setViewCreator
					// has been called.
					if (mViewCreator != null && item.getText().length() > 0) {
						TclIntentUtils.searchAlbumByAlbumName(mViewCreator.getContext(), item.getText().toString());
					}
				}
			});
			addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	public void setViewCreator(ViewCreator viewCreator) {
		mViewCreator = viewCreator;
	}

	/** Empties the items, then shows the names once they have loaded. */
	public void showDefaultImage() {
		for (int i = 0; i < getChildCount(); i++) {
			((TextView) getChildAt(i)).setText("");
		}
		TVApi.hotWords.call(new IApiCallback<ApiResultHotWords>() {
			@Override
			public void onSuccess(final ApiResultHotWords result) {
				// post runs the fill on the view's UI thread, whatever thread the callback arrives
				// on.
				post(new Runnable() {
					@Override
					public void run() {
						// Fills only as many items as there are words: with 5 words, items 6 to 8
						// stay empty and ignore clicks; null data leaves all eight empty.
						for (int i = 0; i < getChildCount() && result.data != null && i < result.data.hotwords.size(); i++) {
							((TextView) getChildAt(i)).setText(result.data.hotwords.get(i));
						}
					}
				});
			}

			// On failure the items stay empty from the clearing above.
			@Override
			public void onException(ApiException e) {
			}
		});
	}

	public void requestItemsFocusable(boolean focusable) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setFocusable(focusable);
		}
	}

	/** The item that last had focus, else the first one. */
	public int getCurFocusViewId() {
		// The constructor always adds eight items, so child 0 exists.
		return mCurFocusViewId != View.NO_ID ? mCurFocusViewId : getChildAt(0).getId();
	}

	/**
	 * Ids not found under this widget are ignored.
	 */
	public void requestItemFocusableById(int id) {
		View item = findViewById(id);
		if (item != null) {
			item.setFocusable(true);
		}
	}

	public void requestItemFocusById(int id) {
		View item = findViewById(id);
		if (item != null) {
			item.requestFocus();
		}
	}
}
