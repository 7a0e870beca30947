/*
 * Outer adapter of the star page's vertical grid: position 0 is a header for the current star, and
 * each tag then takes two positions, a title line followed by a horizontal row of its albums. Each
 * album row is a HorizontalGridView with its own inner adapter, and this class shares one click,
 * focus and recycle listener across all of them. The focused inner index of each row is kept in
 * focusedIndexMap by outer position, so rebinding restores focus and the title shows an "n/total"
 * counter. Clicks become pingbacks run through ThreadUtils, and each click reads and then clears
 * scrollPositionMap.
 */
package com.velreren.video.ui.star.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.model.Star;
import com.velreren.video.albumlist4.widget.HorizontalGridView;
import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.albumlist4.widget.VerticalGridView;
import com.velreren.video.ui.album4.adapter.AlbumGridAdapter;
import com.velreren.video.ui.album4.adapter.HorizontalAlbumGridAdapter;
import com.velreren.video.ui.album4.data.item.AlbumItemData;
import com.velreren.video.ui.album4.data.item.ItemData;
import com.velreren.video.ui.album4.model.AlbumInfoModel;
import com.velreren.video.ui.album4.utils.AppContextProvider;
import com.velreren.video.ui.album4.widget.ViewConstant;
import com.velreren.video.ui.star.pingback.Preconditions;
import com.velreren.video.ui.star.widget.CancelListener;
import com.velreren.video.ui.star.widget.StarsHeaderHelper;
import com.velreren.video.ui.web.webutil.WebJsonUtils;
import com.velreren.video.utils.CollectionUtils2;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarsAdapter extends RecyclerView.Adapter {
    /**
     * Width bound that isItemVisible uses to decide whether an item edge is on screen.
     */
    private static final int FOCUS_THRESHOLD = WebJsonUtils.getScreenWidth();
    public static final int ITEM_SPACING = getDimen(R.dimen.star_header_spacing);
    private Star star;
    Context context;
    /**
     * Maps an outer row position to its focused inner index and is filled in updateTitle; a
     * missing key reads as 0.
     */
    private SparseIntArray focusedIndexMap = new SparseIntArray();
    /**
     * Weak reference to the outer grid; each use here checks get() for null before touching the
     * grid.
     */
    WeakReference<VerticalGridView> gridViewRef;
    private CancelListener listener;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    AlbumInfoModel albumInfo;

    int currentPosition;
    /**
     * Per outer row position, a stored index that resolveFocusIndex takes as a lower bound;
     * computeClickPosition clears the whole map after each click.
     */
    SparseIntArray scrollPositionMap = new SparseIntArray();
    private StarsHeaderHelper headerHelper;
    private Map<String, List<AlbumItemData>> tagDatas = new HashMap();
    private List<Tag> tags = new ArrayList();
    /**
     * Whether the header helper had a tip at the last header bind; if it did, the next bind
     * refreshes the helper first.
     */
    private boolean tipShown = false;
    private RecyclerView.OnItemRecycledListener recycledListener = new RecycledListener(this);
    private RecyclerView.OnItemFocusChangedListener focusChangedListener = new FocusChangedListener(this);
    private RecyclerView.OnItemClickListener clickListener = new ItemClickListener(this);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((StarViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public StarsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean isFocusable(int position) {
        // Only the header can be unfocusable: it takes focus only when the star has a non-empty
        // description.
        if (position != 0) {
            return true;
        }
        if (this.star == null || StringUtils2.isEmpty(this.star.desc)) {
            return false;
        }
        return true;
    }

    public StarsAdapter(Context context, VerticalGridView gridView, AlbumInfoModel albumInfo) {
        this(context);
        this.gridViewRef = new WeakReference(gridView);
        this.albumInfo = albumInfo;
    }

    public void setData(Map<String, List<AlbumItemData>> tagDatas, List<Tag> tags) {
        // An update with no tags or no tag data is ignored and the old rows stay; otherwise both
        // collections are refilled from the new contents.
        if (!CollectionUtils2.isEmpty((List) tags) && !CollectionUtils2.isEmpty(tagDatas)) {
            this.tags.clear();
            this.tags.addAll(tags);
            this.tagDatas.clear();
            this.tagDatas.putAll(tagDatas);
            if (CollectionUtils2.size(this.tags) > 0) {
                notifyDataSetChanged();
            }
        }
    }

    public void setStar(Star star) {
        this.star = star;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Without tags only the header shows; with 3 tags the count is 7, the header plus a title
        // and a row for each tag.
        if (CollectionUtils2.isEmpty(this.tags)) {
            return 1;
        }
        return (this.tags.size() * 2) + 1;
    }

    public void bindItem(StarViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        switch (holder.getItemViewType()) {
            case 0:
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                bindHeaderItem(holder);
                return;
            case 1:
                // Rows at positions 2k+2 belong to tag k; for example, position 4 gives (4 - 1) /
                // 2 = 1. A tag missing from tagDatas hands null to the inner adapter.
                Tag tag = (Tag) this.tags.get((position - 1) / 2);
                if (!(this.tagDatas == null || tag == null)) {
                    holder.adapter.setData((List) this.tagDatas.get(tag.getID()));
                }
                holder.itemView.setFocusable(true);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = getDimen(R.dimen.star_row_height_portrait);
                bindGridItem(holder, AlbumGridAdapter.ITEM_WIDTH, AlbumGridAdapter.ITEM_HEIGHT);
                return;
            case 2:
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                bindTipItem(holder, position);
                return;
            case 3:
                Tag t = (Tag) this.tags.get((position - 1) / 2);
                if (!(this.tagDatas == null || t == null)) {
                    holder.adapter.setData((List) this.tagDatas.get(t.getID()));
                }
                holder.itemView.setFocusable(true);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = getDimen(R.dimen.star_row_height_landscape);
                bindGridItem(holder, HorizontalAlbumGridAdapter.HORIZONTAL_ITEM_WIDTH, HorizontalAlbumGridAdapter.HORIZONTAL_ITEM_HEIGHT);
                return;
            default:
                return;
        }
    }

    private void bindTipItem(StarViewHolder holder, int position) {
        TextView tv = (TextView) holder.itemView;
        if (tv != null) {
            Tag tag = getTagAt(position);
            String name = "";
            if (tag != null) {
                name = tag.getName();
            }
            // The title at position p sits above the row at p + 1. The stored index is 0-based, so
            // a row focused at inner index 5 shows 6, and a row with nothing stored shows 1.
            int adapterPosition = this.focusedIndexMap.get(position + 1) + 1;
            int dataCount = CollectionUtils2.size(getTagDatas(position));
            VerticalGridView gridView = (VerticalGridView) this.gridViewRef.get();
            if (gridView != null) {
                ViewGroup gridChild = (ViewGroup) gridView.getViewByPosition(position + 1);
                // The counter appears only while that row is laid out and holds focus; with %2d,
                // the name "Drama" at 6 of 20 reads "Drama  6/20".
                if (!(gridChild == null || gridChild.getFocusedChild() == null)) {
                    name = name + String.format(" %2d/%2d", new Object[]{Integer.valueOf(adapterPosition), Integer.valueOf(dataCount)});
                }
            }
            tv.setText(name);
            // Logged on every bind, without the debug check used by the other logs here.
            LogUtils.e("EPG/StarsAdapter", "onBindViewHolderTip() - >name: " + name + ",position: " + adapterPosition + ",count:" + dataCount);
        }
    }

    private void bindHeaderItem(StarViewHolder holder) {
        holder.itemView.setFocusable(true);
        // The helper is created once, from the first header view bound, and reused afterwards; the
        // listener is passed only at creation, so setListener must run before the first header
        // bind.
        if (this.tipShown && this.headerHelper != null) {
            this.headerHelper.refresh();
        }
        if (this.headerHelper == null) {
            this.headerHelper = new StarsHeaderHelper(holder.itemView);
            this.headerHelper.setAlbumInfo(this.albumInfo);
            this.headerHelper.setListener(this.listener);
            this.headerHelper.refresh();
        }
        this.headerHelper.setStar(this.star);
        this.tipShown = this.headerHelper.getTip() != null;
    }

    private void bindGridItem(StarViewHolder holder, int itemWidth, int itemHeight) {
        HorizontalGridView gridView = (HorizontalGridView) holder.itemView;
        // Restores the row's last focused inner index, or 0 for a row that has never been focused.
        gridView.setFocusPosition(this.focusedIndexMap.get(holder.getLayoutPosition()));
        gridView.getAdapter().notifyDataSetChanged();
        gridView.setClipToPadding(false);
        // Side padding is the header spacing minus the focus inset, and clipping is off so
        // children may draw into the padding.
        gridView.setPadding(getDimen(R.dimen.star_header_spacing) - getDimen(R.dimen.star_focus_inset), getDimen(R.dimen.star_row_padding_top), getDimen(R.dimen.star_header_spacing) - getDimen(R.dimen.star_focus_inset), 0);
        gridView.setContentWidth(itemWidth);
        gridView.setContentHeight(itemHeight);
        gridView.setClipToPadding(false);
        gridView.setVerticalMargin(getDimen(R.dimen.star_item_margin_v));
        gridView.setHorizontalMargin(getDimen(R.dimen.star_item_margin_h));
        gridView.setFocusMode(1);
        gridView.setFocusLeaveForbidden(83);
        gridView.setScrollRoteScale(0.8f, 1.0f, 3.0f);
        gridView.setOnItemClickListener(this.clickListener);
        gridView.setOnItemFocusChangedListener(this.focusChangedListener);
        gridView.setOnItemRecycledListener(this.recycledListener);
        // Each bind sets a new ScrollListener tied to this row.
        gridView.setOnScrollListener(new ScrollListener(this, gridView));
    }

    // One past the rightmost item with an edge on screen, or the stored value for the row if that is larger.
    int resolveFocusIndex(HorizontalGridView gridView, int viewPosition) {
        // Example: visible indices 3 to 8, with item 8 off screen and item 7 on it; a stored 5
        // gives 8 and a stored 10 gives 10, and if none of 3 to 8 is on screen the stored value is
        // returned.
        if (gridView == null || this.gridViewRef == null) {
            return 0;
        }
        int childFirst = gridView.getFirstVisibleIndex();
        int index = gridView.getLastVisibleIndex();
        int rawPosition = this.scrollPositionMap.get(viewPosition, 0);
        int firstVisibleIndex = rawPosition;
        while (index >= childFirst) {
            if (isItemVisible(gridView, index)) {
                return firstVisibleIndex > index + 1 ? firstVisibleIndex : index + 1;
            } else {
                index--;
            }
        }
        return firstVisibleIndex;
    }

    private static boolean isItemVisible(HorizontalGridView gridView, int index) {
        if (gridView == null || index < 0 || index > gridView.getLastIndex()) {
            return false;
        }
        View view = gridView.getViewByPosition(index);
        int childLeft = view.getLeft() - gridView.getScrollX();
        int childRight = view.getRight() - gridView.getScrollX();
        // An item counts as visible when its left or right edge lies strictly between 0 and
        // FOCUS_THRESHOLD; at a width of 1920, edges 1800 and 2100 count, but edges -50 and 1950
        // do not, even though that item spans the screen.
        return ((childLeft <= 0 || childLeft >= FOCUS_THRESHOLD) && (childRight <= 0 || childRight >= FOCUS_THRESHOLD)) ? false : true;
    }

    HorizontalGridView asHorizontalGridView(ViewGroup group) {
        if (group == null || !(group instanceof HorizontalGridView)) {
            return null;
        }
        return (HorizontalGridView) group;
    }

    void updateTitle(ViewGroup parentView, RecyclerView.ViewHolder holderPosition, boolean hasFocus) {
        VerticalGridView vGridView = (VerticalGridView) this.gridViewRef.get();
        if (vGridView != null) {
            int parentPosition = vGridView.getViewPosition(parentView);
            // The title sits one position above its row; if the title has no view, the method
            // returns before recording focus.
            TextView tv = (TextView) vGridView.getViewByPosition(parentPosition - 1);
            if (tv == null) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e("EPG/StarsAdapter", "focusHorizontalGridView tv is null!");
                }
                return;
            }
            String title = "";
            Tag tag = getTagAt(parentPosition);
            if (tag != null) {
                title = tag.getName();
            }
            if (hasFocus) {
                // Only a focus gain records the index, so the last focused item is kept after
                // focus leaves the row; the counter shown is 1-based.
                this.focusedIndexMap.put(parentPosition, holderPosition.getLayoutPosition());
                tv.setText(title + String.format(" %2d/%2d", new Object[]{Integer.valueOf(holderPosition.getLayoutPosition() + 1), Integer.valueOf(CollectionUtils2.size(getTagDatas(parentPosition)))}));
            } else {
                tv.setText(title);
            }
            vGridView.invalidate();
        }
    }

    final void sendClickPingback(int innerPosition, int outerPosition, ItemData model, HorizontalGridView gridView) {
        if (this.gridViewRef == null || gridView == null) {
            LogUtils.e("EPG/StarsAdapter", "sendClickPingback --- mGridViewRef == null || gridView == null");
            return;
        }
        VerticalGridView vGridView = (VerticalGridView) this.gridViewRef.get();
        if (vGridView != null) {
            int viewPosition = vGridView.getViewPosition(gridView);
            // Worked out here, before the task is queued, because computeClickPosition reads and
            // then clears scrollPositionMap on this thread.
            int clickPosition = computeClickPosition(gridView, viewPosition);
            ThreadUtils.execute(new BuyStatTask(this, viewPosition, model, outerPosition, clickPosition, innerPosition));
        }
    }

    private int computeClickPosition(HorizontalGridView gridView, int outerPosition) {
        if (gridView == null) {
            return 0;
        }
        int position = resolveFocusIndex(gridView, outerPosition);
        // Clears the stored entries of every row, not only the row that was clicked.
        clearScrollPositions();
        return position;
    }

    private void clearScrollPositions() {
        this.scrollPositionMap.clear();
    }

    private static int getDimen(int id) {
        return AppContextProvider.getDimen(id);
    }

    public StarViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        AlbumGridAdapter albumAdapter = null;
        LayoutInflater inflater = Preconditions.layoutInflaterFor(this.context);
        switch (viewType) {
            case 0:
                itemView = inflater.inflate(R.layout.star_header_item, parent, false);
                break;
            case 1:
                // Album rows are HorizontalGridViews with their own album adapter; portrait rows
                // use the vertical item style, and landscape rows the horizontal one.
                itemView = new HorizontalGridView(this.context);
                albumAdapter = new AlbumGridAdapter(this.context, ViewConstant.AlbumViewType.VERTICAL);
                ((HorizontalGridView) itemView).setAdapter(albumAdapter);
                break;
            case 2:
                itemView = inflater.inflate(R.layout.star_title_item, parent, false);
                break;
            case 3:
                itemView = new HorizontalGridView(this.context);
                albumAdapter = new HorizontalAlbumGridAdapter(this.context, ViewConstant.AlbumViewType.HORIZONTAL);
                ((HorizontalGridView) itemView).setAdapter(albumAdapter);
                break;
        }
        // Header and title holders get a null album adapter, so bindItem uses holder.adapter only
        // for types 1 and 3.
        StarViewHolder holder = new StarViewHolder(itemView);
        holder.setAdapter(albumAdapter);
        return holder;
    }

    // Position 0 is the header; odd positions are tag titles, even ones the tag's album rows.
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        if (position % 2 != 0) {
            return 2;
        }
        // Example: position 4 maps to tag index 1, and a LANDSCAPE layout on that tag makes it
        // type 3.
        if (((Tag) this.tags.get((position - 1) / 2)).getLayout().equals(QLayoutKind.LANDSCAPE)) {
            return 3;
        }
        return 1;
    }

    public int getItemSpacing(int position) {
        int offset = 0;
        // Spacing depends only on the view type: the header, album rows and titles each use their
        // own dimension.
        switch (getItemViewType(position)) {
            case 0:
                return ITEM_SPACING;
            case 1:
            case 3:
                return getDimen(R.dimen.star_row_spacing);
            case 2:
                return getDimen(R.dimen.star_title_spacing);
            default:
                return offset;
        }
    }

    private List<AlbumItemData> getTagDatas(int position) {
        Tag tag = getTagAt(position);
        return tag != null ? (List) this.tagDatas.get(tag.getID()) : null;
    }

    final Tag getTagAt(int position) {
        // Truncating division maps positions 1 and 2 to tag 0, and 3 and 4 to tag 1. Position 0
        // also yields index 0, so only negative positions or positions past the last tag give
        // null.
        int index = (position - 1) / 2;
        return (index < 0 || index >= this.tags.size()) ? null : (Tag) this.tags.get(index);
    }

    public Star getStar() {
        return this.star;
    }

    public void setListener(CancelListener listener) {
        this.listener = listener;
    }

    public void cancelPending() {
        // Removes every callback and message still queued on the main-thread handler;
        // StarsFragment calls this from onDestroy.
        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }
    }
}
