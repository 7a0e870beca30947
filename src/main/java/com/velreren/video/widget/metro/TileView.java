/*
 * Computes each tile's pixel box from the tab's tile lists and a QTileParameter, then places bound
 * views at those boxes using FrameLayout margins. Boxes are recomputed whenever the parameter or
 * the tab info is set. bindView creates extra one-unit boxes on demand for indices past the
 * layout. Each view stores its tile index as a tag, and that index keys the sparse map of bound
 * views that the focus, drawing-order and column queries all read. Focus changes pass through this
 * view both to any listener the tile already had and to the scale listener.
 */
package com.velreren.video.widget.metro;

import android.content.Context;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.velreren.video.R;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.widget.metro.model.QTileModel;
import com.velreren.video.widget.metro.model.QTileParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays a tab's tiles out from its QTabInfo: one column per tile list, tiles stacked top-down, each
 * tile sized in units of the page's tile width and height. Tiles are numbered column by column.
 */
public class TileView extends FrameLayout implements View.OnFocusChangeListener {

    public interface OnKeyEventListener {
        boolean onKeyEvent(KeyEvent event);
    }

    public interface OnTileScaleListener {
        void onTileScale(View focusedView, boolean hasFocus, float ratio);
    }

    public interface OnTileScrollListener {
        void onTileStartScroll();

        void onTileFinishScroll();
    }

    /**
     * Pixel box of one tile without the background padding, plus the column it belongs to.
     */
    public static final class TileBounds {
        public int left;
        public int top;
        public int column;
        public int contentWidth;
        public int contentHeight;
    }

    private QTabInfo tabInfo;
    private QTileParameter parameter = new QTileParameter();
    private final List<QTileModel> models = new ArrayList<QTileModel>();
    /**
     * For tiles of the layout, bounds matches models index for index; after them it holds the
     * extra boxes made by ensureBounds.
     */
    private final List<TileBounds> bounds = new ArrayList<TileBounds>();
    /**
     * Bound views by tile index; the indices may have gaps.
     */
    private final SparseArray<View> tiles = new SparseArray<View>();
    private OnKeyEventListener keyEventListener;
    private OnTileScaleListener scaleListener;
    private OnTileScrollListener scrollListener;
    private String packageName;
    private boolean focusScale = true;
    private float scaleRate = 1.1f;
    private int scrollerDuration = 300;
    private int columnCount;
    /**
     * Left edge of the first extra column, set when the first extra box is made.
     */
    private int extraLeft;
    /**
     * Number of one-unit tiles stacked in each extra column.
     */
    private static final int GRID_ROWS = 3;

    public TileView(Context context) {
        super(context);
        // Clipping is off so that a scaled tile may draw past its own box and past this view's
        // padding.
        setClipChildren(false);
        setClipToPadding(false);
        // Turns on getChildDrawingOrder below.
        setChildrenDrawingOrderEnabled(true);
    }

    public void setTileParameter(QTileParameter parameter) {
        this.parameter = parameter;
        // Setting either input rebuilds the boxes and drops any extra ones; views already bound
        // keep their old layout params.
        layoutBounds();
    }

    public void setTabInfo(QTabInfo tabInfo) {
        this.tabInfo = tabInfo;
        layoutBounds();
    }

    private void layoutBounds() {
        models.clear();
        bounds.clear();
        columnCount = 0;
        if (tabInfo == null || tabInfo.getTileList() == null) {
            return;
        }
        // Example with marginLeft 20, marginTop 10, a unit of 100 by 80, vertical margin 5 and
        // horizontal margin 8. A first column of a 2 by 1 model and a 1 by 1 model gives boxes at
        // (20,10) of 200 by 80 and at (20,95) of 100 by 80. The next column then starts at 20 +
        // 200 + 8 = 228, because a column is as wide as its widest tile.
        int left = parameter.getMarginLeft();
        for (ArrayList<QTileModel> column : tabInfo.getTileList()) {
            int top = parameter.getMarginTop();
            int columnWidth = 0;
            for (QTileModel model : column) {
                TileBounds b = new TileBounds();
                b.column = columnCount;
                b.left = left;
                b.top = top;
                b.contentWidth = (int) (model.getTileWidth() * parameter.getTileWidth());
                b.contentHeight = (int) (model.getTileHeight() * parameter.getTileHeight());
                models.add(model);
                bounds.add(b);
                // Tiles of a column stack downward with the vertical margin between them.
                top += b.contentHeight + parameter.getVerticalMargin();
                columnWidth = Math.max(columnWidth, b.contentWidth);
            }
            left += columnWidth + parameter.getHorizontalMargin();
            columnCount++;
        }
    }

    public void setOnKeyEventListener(OnKeyEventListener listener) {
        this.keyEventListener = listener;
    }

    public void setOnTileScaleListener(OnTileScaleListener listener) {
        this.scaleListener = listener;
    }

    public void setOnTileScrollListener(OnTileScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public static int getTileIndex(View view) {
        Object tag = view.getTag(R.id.metro_tile_index);
        return tag instanceof Integer ? (Integer) tag : -1;
    }

    public static int getTileLocation(View view) {
        return getTileIndex(view);
    }

    public void bindView(View view, int index, boolean scale) {
        // Rebinding an index replaces the view bound there earlier.
        unbindView(index);
        int padding = parameter.getBgPadding();
        TileBounds b = ensureBounds(index);
        // The view grows by the background padding on every side so that its content still lines
        // up with the box. A box at left 20 and width 200 with padding 6 gives width 212 and left
        // margin 14.
        LayoutParams params = new LayoutParams(b.contentWidth + 2 * padding, b.contentHeight + 2 * padding);
        params.leftMargin = b.left - padding;
        params.topMargin = b.top - padding;
        if (view.getId() == View.NO_ID) {
            // A real id is needed for getChildIdByIndex and for the next-focus ids set on tiles.
            view.setId(View.generateViewId());
        }
        view.setTag(R.id.metro_tile_index, index);
        // Read in onFocusChange. The focusScale value at bind time is kept, so later setFocusScale
        // calls do not change tiles already bound.
        view.setTag(R.id.metro_tile_scale, scale && focusScale);
        view.setFocusable(true);
        // The tile's own focus listener is saved for chaining unless it is already this view;
        // saving this view would make onFocusChange call itself without end after a rebind.
        if (view.getOnFocusChangeListener() != this) {
            view.setTag(R.id.metro_tile_focus, view.getOnFocusChangeListener());
        }
        view.setOnFocusChangeListener(this);
        tiles.put(index, view);
        addView(view, params);
    }

    /**
     * Tiles past the layout json (a page that makes as many tiles as it has data) go on in
     * columns of GRID_ROWS one-unit tiles after the last column.
     */
    private TileBounds ensureBounds(int index) {
        while (bounds.size() <= index) {
            int extra = bounds.size() - models.size();
            int startLeft = parameter.getMarginLeft();
            // The first extra box starts one horizontal margin to the right of the widest tile in
            // the last layout column, or at marginLeft when there are no layout tiles. Later extra
            // boxes reuse extraLeft.
            if (!bounds.isEmpty() && extra == 0) {
                TileBounds last = bounds.get(bounds.size() - 1);
                int right = last.left + last.contentWidth;
                for (TileBounds other : bounds) {
                    if (other.column == last.column) {
                        right = Math.max(right, other.left + other.contentWidth);
                    }
                }
                startLeft = right + parameter.getHorizontalMargin();
                extraLeft = startLeft;
            } else if (extra == 0) {
                extraLeft = startLeft;
            }
            TileBounds b = new TileBounds();
            b.column = columnCount + extra / GRID_ROWS;
            // Example with a unit of 100 by 80, margins 8 and 5, marginTop 10, two layout columns
            // and extraLeft 336: extra 0 sits in column 2 at (336,10), and extra 4 sits in column
            // 3 at (444,95).
            b.left = extraLeft + (extra / GRID_ROWS) * (parameter.getTileWidth() + parameter.getHorizontalMargin());
            b.top = parameter.getMarginTop() + (extra % GRID_ROWS) * (parameter.getTileHeight() + parameter.getVerticalMargin());
            b.contentWidth = parameter.getTileWidth();
            b.contentHeight = parameter.getTileHeight();
            bounds.add(b);
        }
        return bounds.get(index);
    }

    public void bindViews(View... views) {
        for (View view : views) {
            int index = 0;
            // Each view takes the lowest free index: with 0 and 2 bound, the next two views get 1
            // and then 3.
            while (tiles.get(index) != null) {
                index++;
            }
            bindView(view, index, focusScale);
        }
    }

    public void unbindView(int index) {
        View old = tiles.get(index);
        if (old != null) {
            removeView(old);
            tiles.remove(index);
        }
    }

    public void addHeaderView(View view, LayoutParams params) {
        addView(view, params);
    }

    public void addFooterView(View view, LayoutParams params) {
        addView(view, params);
    }

    public void setFocusScale(boolean focusScale) {
        this.focusScale = focusScale;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        OnFocusChangeListener own = (OnFocusChangeListener) v.getTag(R.id.metro_tile_focus);
        if (own != null) {
            own.onFocusChange(v, hasFocus);
        }
        // Scaling is reported only for tiles bound with scale on, and only when a listener is set.
        if (scaleListener != null && Boolean.TRUE.equals(v.getTag(R.id.metro_tile_scale))) {
            scaleListener.onTileScale(v, hasFocus, scaleRate);
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        // The drawing order depends on the focused child, so a redraw is needed whenever that
        // child changes.
        invalidate();
    }

    /** The focused tile is drawn last, so its grown edges and name lie above its neighbours. */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Example with five children and child 1 focused: positions 0 to 4 draw children 0, 2, 3,
        // 4, 1. With no focused child the order stays unchanged.
        int focused = indexOfChild(getFocusedChild());
        if (focused < 0 || i < focused) {
            return i;
        }
        return i == childCount - 1 ? focused : i + 1;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The listener sees each key event first and may consume it.
        if (keyEventListener != null && keyEventListener.onKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void bindComplete() {
        requestLayout();
    }

    @Override
    public void setNextFocusUpId(int nextFocusUpId) {
        super.setNextFocusUpId(nextFocusUpId);
        for (int i = 0; i < tiles.size(); i++) {
            int index = tiles.keyAt(i);
            // Tiles whose box starts at marginTop form the top row, extra tiles included, and take
            // the up target. Only views bound at the time of the call are changed.
            if (index < bounds.size() && bounds.get(index).top == parameter.getMarginTop()) {
                tiles.valueAt(i).setNextFocusUpId(nextFocusUpId);
            }
        }
    }

    @Override
    public void setNextFocusDownId(int nextFocusDownId) {
        super.setNextFocusDownId(nextFocusDownId);
        for (int i = 0; i < tiles.size(); i++) {
            int index = tiles.keyAt(i);
            // A tile is the bottom of its column when no box follows it or when the next index
            // lies in another column; this relies on tiles being numbered column by column.
            if (index >= bounds.size() || index + 1 >= bounds.size()
                    || bounds.get(index + 1).column != bounds.get(index).column) {
                tiles.valueAt(i).setNextFocusDownId(nextFocusDownId);
            }
        }
    }

    public int getNextFocusIdFromUp(int upViewId) {
        // Both entry points return the id of tile 0, whatever id is passed in, or NO_ID when tile
        // 0 is not bound.
        return getChildIdByIndex(getDefaultFocusIndex());
    }

    public int getNextFocusIdFromDown(int downViewId) {
        return getChildIdByIndex(getDefaultFocusIndex());
    }

    public View getChildByIndex(int index) {
        return tiles.get(index);
    }

    public int getChildIdByIndex(int index) {
        View view = tiles.get(index);
        return view == null ? View.NO_ID : view.getId();
    }

    /** No decoration is laid behind the tiles (a page widening its decor would widen a tile). */
    public View getDecorByIndex(int index) {
        return null;
    }

    /**
     * The first tile of the last column.
     */
    public int getIndexInRightUp() {
        // Tiles are numbered column by column, so the first index in the last column is its top
        // tile; with no boxes this yields 0.
        for (int i = 0; i < bounds.size(); i++) {
            if (bounds.get(i).column == lastColumn()) {
                return i;
            }
        }
        return 0;
    }

    private int lastColumn() {
        return bounds.isEmpty() ? 0 : bounds.get(bounds.size() - 1).column;
    }

    private int columnOf(View view) {
        int index = getTileIndex(view);
        // Returns -1 for views without a tile tag or past the boxes, so isLeftOfView and
        // isRightOfView return false for them.
        return index >= 0 && index < bounds.size() ? bounds.get(index).column : -1;
    }

    public boolean isLeftOfView(View view) {
        return columnOf(view) == 0;
    }

    public boolean isRightOfView(View view) {
        return columnOf(view) == lastColumn();
    }

    public View getCurFocusChildView() {
        return getFocusedChild();
    }

    /**
     * The top offset of the focused tile, or -1 when no tile has focus.
     */
    public int getFocusRowOnScrollExit(int keyCode) {
        View focused = getFocusedChild();
        int index = focused == null ? -1 : getTileIndex(focused);
        // The top is a pixel offset, which findFocusViewOnScrollEnter compares with tile tops.
        return index >= 0 && index < bounds.size() ? bounds.get(index).top : -1;
    }

    /**
     * The tile of the entered side (first column when moving right, last when moving left) whose
     * top is nearest to the row the focus left.
     */
    public View findFocusViewOnScrollEnter(int keyCode, int row) {
        // Any key other than DPAD_LEFT selects the first column.
        int column = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? lastColumn() : 0;
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < bounds.size(); i++) {
            TileBounds b = bounds.get(i);
            View view = tiles.get(i);
            if (b.column == column && view != null) {
                int distance = Math.abs(b.top - row);
                // Strict less-than keeps the first tile on a tie, which is the upper one because
                // indices grow downward within a column. Unbound tiles are skipped, and null comes
                // back when none qualifies. For example, row 95 against tops 10 and 95 picks the
                // tile at 95.
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = view;
                }
            }
        }
        return best;
    }

    public void resetScroll(boolean needInvalidate) {
        scrollTo(0, 0);
        if (needInvalidate) {
            invalidate();
        }
    }

    public TileBounds getTileBounds(int index) {
        // Throws for an index that layoutBounds or bindView has not yet given a box.
        return bounds.get(index);
    }

    public QTileModel getTileModel(int index) {
        // Extra tiles have no model, so they get null.
        return index >= 0 && index < models.size() ? models.get(index) : null;
    }

    public float getScaleRate() {
        return scaleRate;
    }

    public void setScaleRate(float scaleRate) {
        this.scaleRate = scaleRate;
    }

    public int getScrollerDuration() {
        return scrollerDuration;
    }

    public void setScrollerDuration(int scrollerDuration) {
        this.scrollerDuration = scrollerDuration;
    }

    /**
     * The page callbacks do nothing; onResume below only redraws.
     */
    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
    }

    public boolean isNeedTouchEvent(MotionEvent ev) {
        return false;
    }

    public void onResume() {
        invalidate();
    }

    public int getDefaultFocusIndex() {
        return 0;
    }

    public boolean isDefaultTab() {
        // False while no tab info is set.
        return tabInfo != null && tabInfo.isDefaultTab();
    }
}
