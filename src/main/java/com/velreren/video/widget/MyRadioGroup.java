/*
 * Builds a horizontal row of focusable text views from a list of names, with the selected state
 * standing for "checked". The style setters only store values that setDataSource reads as it
 * builds, so they must be called before it. A list of disabled indices is shared by the drawable
 * state, click handling, and focus lookup: a disabled choice looks disabled but still takes focus
 * and clicks, and a click on it shows its hint instead of checking it.
 */
package com.velreren.video.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.video.utils.ViewAnimUtils;
import com.velreren.video.widget.util.AnimationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A row of choices of which one is checked. A disabled choice can't be chosen; clicking it shows
 * its hint, if it has one.
 */
public class MyRadioGroup extends LinearLayout {
    public interface OnMyItemClickListener {
        void onItemClick(int index);
    }

    /**
     * Disabled choices by index; contains works on boxed values, so an index matches by value.
     */
    private final List<Integer> mDisabled = new ArrayList<Integer>();
    /**
     * Hints keyed by choice index; a disabled choice without an entry shows nothing when clicked.
     */
    private HashMap<Integer, ItemPopupWindow.ItemHint> mHints;
    private ItemPopupWindow.HintWindowStyle mHintStyle;
    private OnMyItemClickListener mListener;
    private int mTextSize;
    private ColorStateList mTextColors;
    private int mItemBgResId;
    /**
     * Both dimensions default to wrap content until setDimens gives sizes.
     */
    private int mItemWidth = LayoutParams.WRAP_CONTENT;
    private int mItemHeight = LayoutParams.WRAP_CONTENT;
    private int mSpacing;
    private boolean mZoomEnabled;
    private int mCornerIconResId;
    private FrameLayout.LayoutParams mCornerParams;

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTextSize(int px) {
        mTextSize = px;
    }

    public void setTextColors(int normal, int focused, int selected, int disabled) {
        // The first matching state set wins, so the order matters: disabled, then focused, then
        // selected, then the empty set as the default. E.g. a focused, checked choice gets the
        // focused colour. The negated attribute matches views that are not enabled.
        mTextColors = new ColorStateList(new int[][] { { -android.R.attr.state_enabled },
                { android.R.attr.state_focused }, { android.R.attr.state_selected }, {} },
                new int[] { disabled, focused, selected, normal });
    }

    public void setItemBackground(int resId) {
        mItemBgResId = resId;
    }

    /** Width and height of a choice. */
    public void setDimens(int[] dimens) {
        // The array needs at least two entries: index 0 is the width and index 1 the height.
        mItemWidth = dimens[0];
        mItemHeight = dimens[1];
    }

    public void setZoomEnabled(boolean enabled) {
        mZoomEnabled = enabled;
    }

    public void setChildAutoAlignTop(boolean alignTop) {
        setGravity(alignTop ? Gravity.TOP : Gravity.CENTER_VERTICAL);
    }

    public void setContentSpacing(int px) {
        mSpacing = px;
    }

    /** LinearLayout's divider flags: 1 beginning, 2 middle, 4 end. */
    public void setShowDivider(int flags) {
        setShowDividers(flags);
    }

    public void setDividerDrawable(int resId) {
        setDividerDrawable(getResources().getDrawable(resId));
    }

    public void setItemHintStyle(ItemPopupWindow.HintWindowStyle style) {
        mHintStyle = style;
    }

    public void setItemHints(HashMap<Integer, ItemPopupWindow.ItemHint> hints) {
        mHints = hints;
    }

    public void setOnItemClickListener(OnMyItemClickListener listener) {
        mListener = listener;
    }

    /** The choices' height with their background's padding. */
    public int getItemPaddedHeight() {
        Rect padding = getBgDrawablePaddings();
        // WRAP_CONTENT is negative, so it counts as 0 here; e.g. a height of 60 with background
        // padding 8 top and 8 bottom gives 76.
        return Math.max(mItemHeight, 0) + padding.top + padding.bottom;
    }

    /** The choices, the one at checked index (or none, for -1) checked. */
    public void setDataSource(List<String> names, int checked) {
        // Rebuilding also empties the disabled list, so disabled indices and corner icons have to
        // be set again after each new data source.
        removeAllViews();
        mDisabled.clear();
        for (int i = 0; i < names.size(); i++) {
            final int index = i;
            TextView item = new TextView(getContext()) {
                @Override
                protected int[] onCreateDrawableState(int extraSpace) {
                    int[] state = super.onCreateDrawableState(extraSpace);
                    if (!mDisabled.contains(index)) {
                        return state;
                    }
                    int[] trimmed = new int[state.length];
                    int n = 0;
                    for (int s : state) {
                        if (s != android.R.attr.state_enabled) {
                            trimmed[n++] = s;
                        }
                    }
                    return trimmed;
                }
            };
            item.setText(names.get(i));
            item.setGravity(Gravity.CENTER);
            item.setFocusable(true);
            // A checked index of -1, or one past the end, leaves every choice unchecked.
            item.setSelected(i == checked);
            if (mTextSize > 0) {
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }
            if (mTextColors != null) {
                item.setTextColor(mTextColors);
            }
            if (mItemBgResId != 0) {
                item.setBackgroundResource(mItemBgResId);
            }
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(index, v);
                }
            });
            if (mZoomEnabled) {
                item.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        ViewAnimUtils.scaleOnFocus(v, hasFocus, AnimationUtils.getDefaultZoomRatio(), false);
                    }
                });
            }
            LayoutParams params = new LayoutParams(mItemWidth, mItemHeight);
            // Only choices after the first get the left margin, so the spacing falls between
            // choices and never before the row.
            params.leftMargin = i == 0 ? 0 : mSpacing;
            addView(item, params);
        }
    }

    /** Checks the choice at index (none for -1) without telling the listener. */
    public void setSelection(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is reset, so at most one is checked; an index out of range unchecks all.
            getChildAt(i).setSelected(i == index);
        }
    }

    public void requestFocusOnChild(int index) {
        // An index out of range is ignored rather than failing.
        if (index >= 0 && index < getChildCount()) {
            getChildAt(index).requestFocus();
        }
    }

    /** The first choice that can take focus, or the group when there is none. */
    public View getFirstFocusableChild() {
        for (int i = 0; i < getChildCount(); i++) {
            // The first choice not in the disabled list is returned; if the row is empty or every
            // choice is disabled, the group itself is returned.
            if (!mDisabled.contains(i)) {
                return getChildAt(i);
            }
        }
        return this;
    }

    /** The padding of a choice's background. */
    public Rect getBgDrawablePaddings() {
        Rect padding = new Rect();
        if (mItemBgResId != 0) {
            // The padding is read from a fresh copy of the background drawable; with no background
            // set, all four sides stay 0.
            getResources().getDrawable(mItemBgResId).getPadding(padding);
        }
        return padding;
    }

    /** Room a zoomed choice needs around the row. */
    public Rect getContentPadding() {
        return AnimationUtils.getZoomPadding(mZoomEnabled, mItemWidth, mItemHeight);
    }

    public void setCornerIconResId(int resId) {
        mCornerIconResId = resId;
    }

    /** The corner icon's margins. */
    public void setCornerImageParams(FrameLayout.LayoutParams params) {
        mCornerParams = params;
    }

    /** The choices at these indices show the corner icon (top right), the others none. */
    public void setCornerIconList(List<Integer> indices) {
        for (int i = 0; i < getChildCount(); i++) {
            Drawable icon = null;
            // A choice gets the icon only when its index is listed and an icon resource is set;
            // every other choice gets null, which clears any earlier icon.
            if (indices.contains(i) && mCornerIconResId != 0) {
                icon = getResources().getDrawable(mCornerIconResId);
                if (mCornerParams != null) {
                    // The margins become the inset of the drawable, shifting the icon away from
                    // the top-right corner.
                    icon = new InsetDrawable(icon, mCornerParams.leftMargin, mCornerParams.topMargin,
                            mCornerParams.rightMargin, mCornerParams.bottomMargin);
                }
            }
            getChildAt(i).setForeground(icon);
            getChildAt(i).setForegroundGravity(Gravity.TOP | Gravity.RIGHT);
        }
    }

    /** The choices at these indices can't be chosen. */
    public void setDisabledItemIndices(List<Integer> indices) {
        mDisabled.clear();
        mDisabled.addAll(indices);
        // Existing children recompute their drawable state so the new disabled look shows at once;
        // choices built later read the list in onCreateDrawableState.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).refreshDrawableState();
        }
    }

    void onItemClicked(int index, View item) {
        // A disabled click neither checks the choice nor calls the listener. The hint is shown
        // only if both a hint for this index and a style are set, in a new popup centred above the
        // choice.
        if (mDisabled.contains(index)) {
            ItemPopupWindow.ItemHint hint = mHints != null ? mHints.get(index) : null;
            if (hint != null && mHintStyle != null) {
                new ItemPopupWindow(getContext(), getResources().getDimensionPixelSize(mHintStyle.getTextSizeResId()),
                        mHintStyle.getTextBgResId()).show(item, hint.getHintContent(),
                        ItemPopupWindow.VerticalPosition.ABOVE, ItemPopupWindow.HorizontalPosition.CENTER);
            }
            return;
        }
        // The choice is checked before the listener is called, so the listener sees the new state.
        setSelection(index);
        if (mListener != null) {
            mListener.onItemClick(index);
        }
    }
}
