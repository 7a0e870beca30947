/*
 * Base for full-screen grid list pages: subclasses supply the layout, the data list, the adapter
 * and the click, select and description behaviour, and this class wires them to a six-column
 * VerticalGridView. onCreate fixes the order: layout, title and count views, data into mInfoList,
 * count text, adapter, then grid setup, which ends by pushing mInfoList into the grid. Selection
 * updates mSelectedPosition and mFocusedView, which subclasses read later. Subclasses that load
 * data late call setCountView and setAdapterData again to refresh.
 */
package com.velreren.video.ui.albumlist3.listpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.albumlist3.adapter.BaseAllAdapter;
import com.velreren.video.utils.AnimationUtil;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils;

import java.util.List;

public abstract class BaseListActivity extends QMultiScreenActivity {

    private static final String TAG = "BaseListActivity";
    protected TextView mAllTitleName;
    protected TextView mAllNumView;
    protected View mMenuDesView;
    protected BaseAllAdapter mAdapter;
    protected VerticalGridView mGridView;
    protected float mScaleBig = 1.06f;
    protected View mFocusedView;
    protected int mSelectedPosition = 0;
    protected int mFilterLength = 14;
    protected List mInfoList;

    protected abstract void setContentView();

    protected abstract void prepareListData();

    protected abstract void initAdapter();

    protected abstract void onItemClicked(int position);

    protected abstract void onItemSelect(int position);

    protected abstract void setDescViewProperty(View desView);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before prepareView and initGridView look up their views.
        // prepareListData must leave mInfoList non-null, because setCountView calls size() on it
        // next. initAdapter must run before initGridView, which hands mAdapter to the grid and
        // notifies it.
        setContentView();
        prepareView();
        prepareListData();
        setCountView();
        initAdapter();
        initGridView();
    }

    /**
     * Tells the grid the item count first, then gives the adapter the list; subclasses call this
     * again after replacing mInfoList.
     */
    protected void setAdapterData() {
        int count = ListUtils.getCount(mInfoList);
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "BaseListActivity---setAdapterData---setTotalDataSize---mInfoList.count=" + count);
        }
        mGridView.setTotalDataSize(count);
        mAdapter.notifyDataSetChanged(mInfoList);
    }

    protected void setCountView() {
        // Pads the count text with spaces on both sides; for 12 items it shows " 12" followed by
        // the app_item_count string and a trailing space.
        mAllNumView.setText(" " + mInfoList.size() + getString(R.string.app_item_count) + " ");
    }

    protected void prepareView() {
        String name = getIntent().getStringExtra("channelName");
        mAllTitleName = (TextView) findViewById(R.id.app_title_text);
        // The "channelName" extra replaces the title only when it is present and non-empty;
        // otherwise the layout's own text stays.
        if (!StringUtils.isEmpty(name)) {
            mAllTitleName.setText(name);
        }
        mAllNumView = (TextView) findViewById(R.id.app_sum_text);
        mMenuDesView = findViewById(R.id.app_page_menu_desc);
        // Subclasses decide here whether the menu description view is shown.
        setDescViewProperty(mMenuDesView);
    }

    VerticalGridView.OnItemClickListener mItemClickListener = new VerticalGridView.OnItemClickListener() {
        @Override
        public void onItemClick(final ViewGroup parent, final View view, int position, long id) {
            onItemClicked(position);
        }
    };

    VerticalGridView.OnItemSelectedListener mItemSelectListener = new VerticalGridView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(ViewGroup parent, View view, int position, boolean hasFocus) {
            // Enlarges the cell to mScaleBig (1.06) while it has focus and returns it to scale 1
            // when it loses focus.
            AnimationUtil.zoomAnimation(view, hasFocus ? mScaleBig : 1, 200);
            // Stored for subclasses; it stays 0 until the first selection, so it points at the
            // first item by default.
            mSelectedPosition = position;
            mFocusedView = view;
            onItemSelect(position);
        }
    };

    private void initGridView() {
        mGridView = (VerticalGridView) findViewById(R.id.app_gridview_layout);
        mGridView.setOnItemClickListener(mItemClickListener);
        mGridView.setOnItemSelectedListener(mItemSelectListener);
        mGridView.setCanBounce(false);
        VerticalGridView.VerticalViewParams viewParams = new VerticalGridView.VerticalViewParams();
        // Six columns and three rows per screen give 18 cells visible at once.
        viewParams.numColumns = 6;
        viewParams.itemBg = R.drawable.bg_a;
        viewParams.itemWidth = getDimen(R.dimen.dimen_181dp);
        viewParams.itemHeight = getDimen(R.dimen.dimen_185dp);
        viewParams.horizontalSpacing = getDimen(R.dimen.dimen_10dp);
        viewParams.verticalSpacing = getDimen(R.dimen.dimen_12dp);
        viewParams.rowsEachScreen = 3;
        viewParams.upFocusRow = 1;
        viewParams.downFocusRow = 1;
        viewParams.totalCachePage = 3;
        viewParams.marginTop = getDimen(R.dimen.dimen_10dp);
        viewParams.scrollBarWidth = getDimen(R.dimen.dimen_15dp);
        viewParams.scrollThumbBg = R.drawable.thumb;
        viewParams.scrollBarMarginRight = getDimen(R.dimen.dimen_20dp);
        viewParams.minThumbHeight = getDimen(R.dimen.dimen_44dp);
        viewParams.loadingView = LayoutInflater.from(this).inflate(R.layout.albumlist3_loading, null);
        mGridView.setParams(mAdapter, viewParams);
        mGridView.setNeedBringToFront(true);
        // Fills the grid with whatever prepareListData produced, which may be an empty list that
        // is refreshed later.
        setAdapterData();
    }

    protected int getDimen(int id) {
        // The cast drops the fraction, so a dimension of 10.7 pixels becomes 10.
        return (int) getResources().getDimension(id);
    }

    @Override
    protected View getBackgroundContainer() {
        return findViewById(R.id.app_container);
    }

}
