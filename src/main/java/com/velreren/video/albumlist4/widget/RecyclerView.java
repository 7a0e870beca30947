/*
 * Keeps one ViewHolder and view for every adapter position. setAdapter adds this list to the
 * adapter's mViews, so the adapter's notifyDataSetChanged calls rebuild and its
 * notifyDataSetUpdate calls rebind on every attached list. rebuild binds each position, reusing
 * the old holder at the same index when its view type matches, and passes leftover holders to the
 * recycle listener. onMeasure sizes the children and then runs place without layout to get the
 * content size, and onLayout runs the same walk with layout, so placed positions match the
 * measured size. Item focus stores mFocusPosition, which requestFocus uses to send focus back to
 * that item.
 */
package com.velreren.video.albumlist4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * A focus-driven list of item views made by an adapter: every position gets its view, laid out in
 * rows of getNumRows() items (vertical) or in one row (horizontal), spaced by the margins and the
 * item decoration.
 */
public class RecyclerView extends ViewGroup {

    /**
     * mPosition is -1 until the holder is bound; mItemViewType is set once at creation and
     * compared on rebuild to decide reuse.
     */
    public static abstract class ViewHolder {
        public final View itemView;
        int mPosition = -1;
        int mItemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public int getLayoutPosition() {
            return mPosition;
        }

        public int getItemViewType() {
            return mItemViewType;
        }
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        /**
         * Every list currently showing this adapter; setAdapter adds and removes entries.
         */
        private final List<RecyclerView> mViews = new ArrayList<RecyclerView>();

        public abstract int getCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public boolean isFocusable(int position) {
            return true;
        }

        /** The item set changed: every view is made again. */
        public void notifyDataSetChanged() {
            // Walks a copy, so a list that changes its adapter from a callback during rebuild does
            // not alter the list being walked.
            for (RecyclerView view : new ArrayList<RecyclerView>(mViews)) {
                view.rebuild();
            }
        }

        /** The items changed in place: the views are bound again. */
        public void notifyDataSetUpdate() {
            for (RecyclerView view : new ArrayList<RecyclerView>(mViews)) {
                view.rebind();
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, ViewHolder holder);
    }

    public interface OnItemFocusChangedListener {
        void onItemFocusChanged(ViewGroup parent, ViewHolder holder, boolean hasFocus);
    }

    public interface OnItemRecycledListener {
        void onItemRecycled(ViewGroup parent, ViewHolder holder);
    }

    public interface OnFocusLostListener {
        void onFocusLost(ViewGroup parent, ViewHolder holder);
    }

    public interface OnItemAnimatorFinishListener {
        void onItemAnimatorFinished();
    }

    /**
     * Every callback is an empty default, so a subclass overrides only those it needs.
     */
    public static abstract class OnScrollListener {
        public void onScrollStart() {
        }

        public void onScrollStop() {
        }

        public void onScroll(ViewParent parent, int scrollPercent, int deltaX, int deltaY) {
        }

        public void onScrollBefore(int position) {
        }
    }

    /** Space before the item at a position, along the list. */
    public static abstract class ItemDecoration {
        /**
         * In vertical mode only the offset of each row's first item is used; in horizontal mode it
         * is added before every item.
         */
        public int getItemOffsets(int position, RecyclerView parent) {
            return 0;
        }
    }

    /**
     * Fixed at construction; decides whether place builds rows or one line.
     */
    private final boolean mVertical;
    private Adapter mAdapter;
    private final List<ViewHolder> mHolders = new ArrayList<ViewHolder>();
    /**
     * getRow divides an index by it, so it counts the items set side by side before a new row
     * starts.
     */
    private int mNumRows = 1;
    /**
     * The last item that gained focus, or the value given to setFocusPosition; requestFocus tries
     * it first.
     */
    private int mFocusPosition;
    /**
     * When positive, every child is measured and placed at this width instead of its own.
     */
    private int mContentWidth;
    private int mContentHeight;
    private int mVerticalMargin;
    private int mHorizontalMargin;
    private ItemDecoration mDecoration;
    private OnItemClickListener mClickListener;
    private OnItemFocusChangedListener mFocusListener;
    private OnItemRecycledListener mRecycledListener;
    private OnFocusLostListener mFocusLostListener;
    private OnScrollListener mScrollListener;
    private OnItemAnimatorFinishListener mAnimatorFinishListener;

    public RecyclerView(Context context, boolean vertical) {
        super(context);
        mVertical = vertical;
        init();
    }

    public RecyclerView(Context context, AttributeSet attrs, boolean vertical) {
        super(context, attrs);
        mVertical = vertical;
        init();
    }

    private void init() {
        setFocusable(true);
        // Children are offered focus before the list itself, and the requestFocus override chooses
        // which child.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    /**
     * Leaving the old adapter's mViews stops its notices reaching this list; every old holder is
     * reported recycled before the new adapter is bound. A null adapter leaves the list empty.
     */
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mViews.remove(this);
        }
        removeAndRecycleAllViews();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mViews.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /** Binds every position again; a holder whose view type still fits is kept, others are made anew. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        // Focus is read before the views are removed, because removing the focused child clears
        // it, and is asked for again at the end.
        List<ViewHolder> old = new ArrayList<ViewHolder>(mHolders);
        boolean hadFocus = hasFocus();
        mHolders.clear();
        removeAllViewsInLayout();
        int count = mAdapter != null ? mAdapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            int type = mAdapter.getItemViewType(i);
            // set(i, null) takes the reused holder out of old, so it is neither reported as
            // recycled nor reused twice.
            ViewHolder holder = i < old.size() && old.get(i).mItemViewType == type ? old.set(i, null) : null;
            if (holder == null) {
                holder = mAdapter.onCreateViewHolder(this, type);
                holder.mItemViewType = type;
                if (holder.itemView.getLayoutParams() == null) {
                    // A default of wrap_content lets onMeasure read the width and height of every
                    // child.
                    holder.itemView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                }
                // Only new holders get listeners; kept ones already have them, and they read
                // mPosition when the event fires.
                listen(holder);
            }
            holder.mPosition = i;
            mAdapter.onBindViewHolder(holder, i);
            holder.itemView.setFocusable(mAdapter.isFocusable(i));
            mHolders.add(holder);
            // Adding in layout skips a layout request per child; one requestLayout follows the
            // loop.
            addViewInLayout(holder.itemView, -1, holder.itemView.getLayoutParams(), true);
        }
        // Holders left in old are those past the new count or whose type changed: 5 old holders
        // and 3 new same-type positions report holders 3 and 4.
        for (ViewHolder holder : old) {
            if (holder != null && mRecycledListener != null) {
                mRecycledListener.onItemRecycled(this, holder);
            }
        }
        requestLayout();
        invalidate();
        if (hadFocus) {
            requestFocus();
        }
        if (mAnimatorFinishListener != null) {
            // Called at the end of every rebuild, with no animation run.
            mAnimatorFinishListener.onItemAnimatorFinished();
        }
    }

    private void listen(final ViewHolder holder) {
        holder.itemView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(RecyclerView.this, holder);
                }
            }
        });
        // The focus-lost callback fires only when, at that moment, the list as a whole reports no
        // focus.
        holder.itemView.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mFocusPosition = holder.mPosition;
                    notifyScroll(holder.mPosition);
                }
                if (mFocusListener != null) {
                    mFocusListener.onItemFocusChanged(RecyclerView.this, holder, hasFocus);
                }
                if (!hasFocus && mFocusLostListener != null && !RecyclerView.this.hasFocus()) {
                    mFocusLostListener.onFocusLost(RecyclerView.this, holder);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    void rebind() {
        for (ViewHolder holder : mHolders) {
            mAdapter.onBindViewHolder(holder, holder.mPosition);
        }
        requestLayout();
    }

    /**
     * The recycle listener sees each holder before the list is cleared.
     */
    public void removeAndRecycleAllViews() {
        for (ViewHolder holder : mHolders) {
            if (mRecycledListener != null) {
                mRecycledListener.onItemRecycled(this, holder);
            }
        }
        mHolders.clear();
        removeAllViewsInLayout();
    }

    public View getViewByPosition(int position) {
        return position >= 0 && position < mHolders.size() ? mHolders.get(position).itemView : null;
    }

    public int getViewPosition(View view) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == view) {
                return holder.mPosition;
            }
        }
        return -1;
    }

    /** Every position has its view, so all of them count as shown. */
    public int getFirstVisibleIndex() {
        return mHolders.isEmpty() ? -1 : 0;
    }

    public int getLastVisibleIndex() {
        return mHolders.size() - 1;
    }

    public int getLastIndex() {
        return mHolders.size() - 1;
    }

    /**
     * The position is stored even when it has no view; focus moves now only if the list already
     * holds focus, otherwise at the next requestFocus.
     */
    public void setFocusPosition(int position) {
        mFocusPosition = position;
        View view = getViewByPosition(position);
        if (view != null && hasFocus()) {
            view.requestFocus();
        }
    }

    /**
     * The scroll flag does not change the result.
     */
    public void setFocusPosition(int position, boolean scroll) {
        setFocusPosition(position);
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // Stored position first, then the first focusable item in order, then the list itself: if
        // position 4 is not focusable, position 0 is tried next.
        View view = getViewByPosition(mFocusPosition);
        if (view != null && view.isFocusable() && view.requestFocus()) {
            return true;
        }
        for (ViewHolder holder : mHolders) {
            if (holder.itemView.isFocusable() && holder.itemView.requestFocus()) {
                return true;
            }
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    public void setNumRows(int numRows) {
        // The floor of 1 keeps getRow from dividing by zero.
        mNumRows = Math.max(1, numRows);
        requestLayout();
    }

    /** The row an item falls in. */
    protected int getRow(int index) {
        // With 3 items a row, index 7 is row 2.
        return index / mNumRows;
    }

    public void setContentWidth(int width) {
        mContentWidth = width;
    }

    public void setContentHeight(int height) {
        mContentHeight = height;
    }

    public void setVerticalMargin(int margin) {
        mVerticalMargin = margin;
    }

    public void setHorizontalMargin(int margin) {
        mHorizontalMargin = margin;
    }

    public void setItemDecoration(ItemDecoration decoration) {
        mDecoration = decoration;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public void setOnItemFocusChangedListener(OnItemFocusChangedListener listener) {
        mFocusListener = listener;
    }

    public void setOnItemRecycledListener(OnItemRecycledListener listener) {
        mRecycledListener = listener;
    }

    public void setOnFocusLostListener(OnFocusLostListener listener) {
        mFocusLostListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    public void setOnItemAnimatorFinishListener(OnItemAnimatorFinishListener listener) {
        mAnimatorFinishListener = listener;
    }

    /** Motion settings of the focus frame; this list moves no frame, so they are not kept. */
    public void setFocusMode(int mode) {
    }

    public void setFocusPlace(int low, int high) {
    }

    public void setFocusPlace(LayoutManager.FocusPlace place) {
    }

    public void setScrollRoteScale(float focus, float frictionLow, float frictionHigh) {
    }

    public void setShakeForbidden(int directions) {
    }

    public void setQuickFocusLeaveForbidden(boolean forbidden) {
    }

    public void setFocusLeaveForbidden(int directions) {
    }

    private int childWidth(View child) {
        return mContentWidth > 0 ? mContentWidth : child.getMeasuredWidth();
    }

    private int childHeight(View child) {
        return mContentHeight > 0 ? mContentHeight : child.getMeasuredHeight();
    }

    /**
     * Width order: a set content width, then the inner width for MATCH_PARENT in a one-item-a-row
     * vertical list, then an explicit width, else the child's own size. Height follows the same
     * order without the MATCH_PARENT case.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        for (ViewHolder holder : mHolders) {
            View child = holder.itemView;
            LayoutParams lp = child.getLayoutParams();
            int ws = mContentWidth > 0 ? MeasureSpec.makeMeasureSpec(mContentWidth, MeasureSpec.EXACTLY)
                    : lp.width == LayoutParams.MATCH_PARENT && mVertical && mNumRows == 1 ? MeasureSpec.makeMeasureSpec(inner, MeasureSpec.EXACTLY)
                    : lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int hs = mContentHeight > 0 ? MeasureSpec.makeMeasureSpec(mContentHeight, MeasureSpec.EXACTLY)
                    : lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(ws, hs);
        }
        // The same walk as onLayout, run without layout, gives the content size.
        int[] size = place(false);
        setMeasuredDimension(resolveSize(size[0], widthMeasureSpec), resolveSize(size[1], heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(true);
    }

    /** Places the items (or only sizes them up) and returns the width and height they take. */
    private int[] place(boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int right = x;
        int bottom = y;
        int rowHeight = 0;
        for (int i = 0; i < mHolders.size(); i++) {
            View child = mHolders.get(i).itemView;
            int offset = mDecoration != null ? mDecoration.getItemOffsets(i, this) : 0;
            if (mVertical) {
                if (i == 0 || getRow(i) != getRow(i - 1)) {
                    x = getPaddingLeft();
                    y += (i == 0 ? 0 : rowHeight + mVerticalMargin) + offset;
                    rowHeight = 0;
                }
            } else {
                x += i == 0 ? offset : mHorizontalMargin + offset;
            }
            int w = childWidth(child);
            int h = childHeight(child);
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            rowHeight = Math.max(rowHeight, h);
            right = Math.max(right, x + w);
            bottom = Math.max(bottom, y + h);
            if (mVertical) {
                x += w + mHorizontalMargin;
            } else {
                x += w;
            }
        }
        return new int[] { right + getPaddingRight(), bottom + getPaddingBottom() };
    }

    /**
     * Called on each item focus gain; fires the four callbacks back to back with zero percent and
     * deltas.
     */
    private void notifyScroll(int position) {
        if (mScrollListener != null) {
            mScrollListener.onScrollBefore(position);
            mScrollListener.onScrollStart();
            mScrollListener.onScroll(getParent(), 0, 0, 0);
            mScrollListener.onScrollStop();
        }
    }
}
