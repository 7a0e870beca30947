/*
 * Builds a vertical layout of two children. The first is a horizontal line holding the left arrow,
 * the scroll view and the right arrow; the second is a tip text view that can sit above or below
 * that line. The style and list setters only store values, and updateDataSource reads them when it
 * rebuilds one TextView per episode. They must therefore be set before setDataSource or
 * updateDataSource to reach the items. Item focus changes drive the zoom, the tip text and the
 * focus listener, while scroll and layout changes of the row refresh the arrow images.
 */
package com.velreren.video.widget.episode;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.video.utils.ViewAnimUtils;
import com.velreren.video.widget.ItemPopupWindow;
import com.velreren.video.widget.util.AnimationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A scrolling row of the episodes 1..count, the playing one selected. Trailers and VIP episodes
 * carry a corner icon, episodes that can't be played are disabled, and the focused episode's tip
 * (its focus words) shows above or below the row. Arrows, once set, tell whether the row
 * scrolls further to that side.
 */
public class EpisodeListView extends LinearLayout {
    public interface OnEpisodeClickListener {
        void onEpisodeClick(View view, int index);
    }

    public interface OnEpisodeFocusChangeListener {
        void onEpisodeFocusChange(View view, int index, boolean hasFocus);
    }

    private final HorizontalScrollView mScroll;
    private final LinearLayout mRow;
    private final ImageView mLeftArrow;
    private final ImageView mRightArrow;
    private final TextView mTips;
    private List<Integer> mTrailers = new ArrayList<Integer>();
    private List<Integer> mVips = new ArrayList<Integer>();
    private List<Integer> mDisabledOrders = new ArrayList<Integer>();
    private Map<Integer, String> mTipsContent;
    private int mTipsMaxTextNum = Integer.MAX_VALUE;
    private int mItemBgResId;
    private int mItemWidth = LayoutParams.WRAP_CONTENT;
    private int mItemHeight = LayoutParams.WRAP_CONTENT;
    private int mSpacing;
    private int mTextSize;
    /**
     * Text colours by slot: 0 normal, 1 focused, 2 disabled, 3 disabled and focused, filled by the
     * two text style setters.
     */
    private int[] mTextColors = { 0xB2FFFFFF, 0xFFFFFFFF, 0xFF5B5B5B, 0xB2FFFFFF };
    private int mCornerIconResId;
    private int mVipIconResId;
    private int[] mCornerMargins = new int[4];
    private int[] mArrowResIds;
    private boolean mZoomEnabled;
    private boolean mAutoFocusSelection;
    /**
     * Index of the selected episode; -1 means none, so no item is marked and requestFocus falls
     * back to the default search.
     */
    private int mSelected = -1;
    private OnEpisodeClickListener mClickListener;
    private OnEpisodeFocusChangeListener mFocusListener;

    public EpisodeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setFocusable(true);
        // The list itself takes focus only when no episode can.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        LinearLayout line = new LinearLayout(context);
        line.setGravity(Gravity.CENTER_VERTICAL);
        mLeftArrow = new ImageView(context);
        mRightArrow = new ImageView(context);
        mScroll = new HorizontalScrollView(context);
        mScroll.setHorizontalScrollBarEnabled(false);
        mRow = new LinearLayout(context);
        mScroll.addView(mRow);
        // Scrolling changes which ends are still reachable, so the arrows are refreshed on each
        // scroll.
        mScroll.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                updateArrows();
            }
        });
        // The row's width is known only once it is laid out.
        mRow.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
                updateArrows();
            }
        });
        // Arrows stay hidden until setArrowsResId gives them images.
        mLeftArrow.setVisibility(GONE);
        mRightArrow.setVisibility(GONE);
        line.addView(mLeftArrow);
        // Zero width with weight 1 gives the scroll view all the width left between the two
        // arrows.
        line.addView(mScroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        line.addView(mRightArrow);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTips = new TextView(context);
        mTips.setVisibility(GONE);
        addView(mTips);
    }

    public void setOnEpisodeClickListener(OnEpisodeClickListener listener) {
        mClickListener = listener;
    }

    public void setOnEpisodeFocusChangeListener(OnEpisodeFocusChangeListener listener) {
        mFocusListener = listener;
    }

    public void setItemBackgroundResource(int resId) {
        mItemBgResId = resId;
    }

    /** dims: item width, item height and the spacing between items; rowSpacing parts row and tip. */
    public void setDimens(int[] dims, int rowSpacing) {
        // dims needs at least three entries, and the sizes reach only items built by the next
        // updateDataSource. The tip margin survives setTipsShowLocation, because the tip is
        // re-added with its own layout params.
        mItemWidth = dims[0];
        mItemHeight = dims[1];
        mSpacing = dims[2];
        ((LayoutParams) mTips.getLayoutParams()).topMargin = rowSpacing;
    }

    public void setItemTextStyle(int textSizePx, int color, int focusedColor) {
        mTextSize = textSizePx;
        mTextColors[0] = color;
        mTextColors[1] = focusedColor;
    }

    public void setItemDisableTextStyle(int color, int focusedColor) {
        mTextColors[2] = color;
        mTextColors[3] = focusedColor;
    }

    /** Left, top, right and bottom margin of a corner icon. */
    public void setCornerImgMargins(int[] margins) {
        mCornerMargins = margins;
    }

    public void setCornerIconResId(int resId) {
        mCornerIconResId = resId;
    }

    public void setVipIconResId(int resId) {
        mVipIconResId = resId;
    }

    public void setTipsShowLocation(ItemPopupWindow.VerticalPosition location) {
        removeView(mTips);
        // Child index 0 puts the tip before the arrow line and 1 after it, since only those two
        // children exist.
        addView(mTips, location == ItemPopupWindow.VerticalPosition.ABOVE ? 0 : 1);
    }

    public void setTipsTextColor(int color) {
        mTips.setTextColor(color);
    }

    public void setTipsBgResId(int resId) {
        mTips.setBackgroundResource(resId);
    }

    public void setTipsTextSizeResId(int resId) {
        mTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(resId));
    }

    public void setTipsMaxTextNum(int max) {
        mTipsMaxTextNum = max;
    }

    public void setZoomEnabled(boolean enabled) {
        mZoomEnabled = enabled;
    }

    /** When the list takes focus, the selected episode gets it. */
    public void setAutoFocusSelection(boolean auto) {
        mAutoFocusSelection = auto;
    }

    public void setArrowSize(int width, int height) {
        mLeftArrow.setLayoutParams(new LayoutParams(width, height));
        mRightArrow.setLayoutParams(new LayoutParams(width, height));
    }

    /** Each arrow's image while the row scrolls that way, and while it doesn't. */
    public void setArrowsResId(int left, int leftDisabled, int right, int rightDisabled) {
        // updateArrows picks from these four slots by index.
        mArrowResIds = new int[] { left, leftDisabled, right, rightDisabled };
        mLeftArrow.setVisibility(VISIBLE);
        mRightArrow.setVisibility(VISIBLE);
        updateArrows();
    }

    /** Indices of the trailers. */
    public void setCornerIconPositionList(List<Integer> indices) {
        // Trailer and VIP lists hold 0-based indices compared with the loop index directly, while
        // the disabled list holds 1-based orders.
        mTrailers = indices;
    }

    public void setVipCornerList(List<Integer> indices) {
        mVips = indices;
    }

    /** Episode orders (1-based) that can't be played; null: none. */
    public void setDisableOrderList(List<Integer> orders) {
        // For example, order 3 disables the item labelled 3, which has index 2.
        mDisabledOrders = orders != null ? orders : new ArrayList<Integer>();
    }

    /** Focus words by episode index. */
    public void setTipsContent(Map<Integer, String> tips) {
        mTipsContent = tips;
    }

    /** Room a zoomed episode needs around the row. */
    public Rect getContentPadding() {
        return AnimationUtils.getZoomPadding(mZoomEnabled, mItemWidth, mItemHeight);
    }

    /**
     * mSelected is set before the rebuild so the new items get their selected state.
     */
    public void setDataSource(int count, int selectedIndex) {
        mSelected = selectedIndex;
        updateDataSource(count);
    }

    public void updateDataSource(int count) {
        mRow.removeAllViews();
        // A ColorStateList uses the first state set a view matches, so the disabled sets come
        // first; a minus sign means the state must be absent. For example, an enabled, focused
        // item fails the first two sets and takes slot 1, while an enabled, unfocused one falls to
        // the empty set and slot 0.
        ColorStateList colors = new ColorStateList(new int[][] { { -android.R.attr.state_enabled, android.R.attr.state_focused },
                { -android.R.attr.state_enabled }, { android.R.attr.state_focused }, {} },
                new int[] { mTextColors[3], mTextColors[2], mTextColors[1], mTextColors[0] });
        for (int i = 0; i < count; i++) {
            TextView item = new TextView(getContext());
            item.setText(String.valueOf(i + 1));
            item.setGravity(Gravity.CENTER);
            item.setFocusable(true);
            item.setTextColor(colors);
            // 0 keeps the TextView's default size; in the same way, a background id of 0 leaves
            // the default background.
            if (mTextSize > 0) {
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }
            if (mItemBgResId != 0) {
                item.setBackgroundResource(mItemBgResId);
            }
            // An index in both lists shows the VIP icon; an icon id of 0 means no corner icon.
            int corner = mVips.contains(i) ? mVipIconResId : mTrailers.contains(i) ? mCornerIconResId : 0;
            if (corner != 0) {
                Drawable icon = getResources().getDrawable(corner);
                // The margins follow InsetDrawable's left, top, right, bottom order, the same
                // order setCornerImgMargins expects.
                item.setForeground(new InsetDrawable(icon, mCornerMargins[0], mCornerMargins[1], mCornerMargins[2], mCornerMargins[3]));
                item.setForegroundGravity(Gravity.TOP | Gravity.RIGHT);
            }
            // Disabled items stay focusable, so they still zoom and show tips. The click listener
            // checks isEnabled, so a disabled item never reaches mClickListener.
            item.setEnabled(!mDisabledOrders.contains(i + 1));
            item.setSelected(i == mSelected);
            final int index = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.isEnabled() && mClickListener != null) {
                        mClickListener.onEpisodeClick(v, index);
                    }
                }
            });
            item.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    onItemFocusChange(v, index, hasFocus);
                }
            });
            LayoutParams params = new LayoutParams(mItemWidth, mItemHeight);
            // Spacing goes only between items: for three items the left margins are 0, mSpacing,
            // mSpacing.
            params.leftMargin = i == 0 ? 0 : mSpacing;
            mRow.addView(item, params);
        }
        // Before layout the scroll view cannot scroll yet; the layout listener repeats this once
        // widths are known.
        updateArrows();
    }

    public void setSelectedChild(int index) {
        // Only the selected flags change and items are not rebuilt; an index outside the row
        // leaves none selected.
        mSelected = index;
        for (int i = 0; i < mRow.getChildCount(); i++) {
            mRow.getChildAt(i).setSelected(i == index);
        }
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // When auto selection is on and the selected index names an item that accepts focus, focus
        // goes there. Otherwise the normal search runs, for example while mSelected is -1.
        if (mAutoFocusSelection && mSelected >= 0 && mSelected < mRow.getChildCount()
                && mRow.getChildAt(mSelected).requestFocus()) {
            return true;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    private void onItemFocusChange(View item, int index, boolean hasFocus) {
        if (mZoomEnabled) {
            ViewAnimUtils.scaleOnFocus(item, hasFocus, AnimationUtils.getDefaultZoomRatio(), false);
        }
        // Tips are looked up by 0-based index; a null map, a missing key or an empty string hides
        // the tip.
        String tip = mTipsContent != null ? mTipsContent.get(index) : null;
        if (hasFocus && tip != null && tip.length() > 0) {
            // Long tips are cut to mTipsMaxTextNum characters: with a maximum of 5, abcdefgh
            // becomes abcde.
            mTips.setText(tip.length() > mTipsMaxTextNum ? tip.substring(0, mTipsMaxTextNum) : tip);
            mTips.setVisibility(VISIBLE);
        } else {
            mTips.setVisibility(GONE);
        }
        if (mFocusListener != null) {
            mFocusListener.onEpisodeFocusChange(item, index, hasFocus);
        }
    }

    private void updateArrows() {
        if (mArrowResIds != null) {
            // canScrollHorizontally(-1) is true while content lies to the left, which picks image
            // 0; at the left end image 1 is used. The right arrow does the same with images 2 and
            // 3.
            mLeftArrow.setImageResource(mArrowResIds[mScroll.canScrollHorizontally(-1) ? 0 : 1]);
            mRightArrow.setImageResource(mArrowResIds[mScroll.canScrollHorizontally(1) ? 2 : 3]);
        }
    }
}
