/*
 * Provides a base screen that shows items in a six-column vertical grid and leaves loading the
 * data and per-page requests to subclasses. onCreate calls the abstract hooks in a fixed order and
 * builds the grid last, so the grid can use the adapter from initAdapter and the list from
 * initData. When focus moves into a new page of mPageSize items, onPageSelected is called.
 * Clicking an item opens the matching entry of mInfoList. Subclasses push list changes to the grid
 * through refreshAdapterData.
 */
package com.velreren.video.ui.album4.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.albumlist3.view.VerticalGridView.VerticalViewParams;
import com.velreren.video.player.lib.perftracker.PerfTracker;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.album4.adapter.BaseAllAdapter;
import com.velreren.video.ui.album4.utils.ItemUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;

import java.util.List;

public abstract class BaseListActivity extends QMultiScreenActivity
{
	protected View mPlaceholder;

	protected TextView mCount;
	protected TextView mTitle;
	protected BaseAllAdapter mAdapter;
	protected VerticalGridView mListView;
	/**
	 * 后退view
	 */
	protected View mBackView;

	/**
	 * Raw list behind the grid, indexed directly by grid position. It must be non-null before
	 * updateCountText runs in onCreate.
	 */
	protected List mInfoList;
	protected float mFocusScale = 1.06f;
	/**
	 * Page that holds the focused item. It starts at 0, so focus moving within the first page
	 * never calls onPageSelected.
	 */
	protected int mCurPage = 0;

	/**
	 * Number of items per page, used to turn a focused position into a page number.
	 */
	protected int mPageSize = 14;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		long start = PerfTracker.getInstance().startTrack("EPG/album4/BaseListActivity<onCreate>");

		// Order matters: mInfoList must exist before updateCountText, and mAdapter before
		// initGridView. The grid is built after loadData, so its first refresh shows whatever
		// loadData has put in the list by then.
		initData();
		initViews();
		initAdapter();
		updateCountText();
		loadData();

		initGridView();

		PerfTracker.getInstance().endTrack("EPG/album4/BaseListActivity<onCreate>", start);
	}

	/**
	 * Only valid after initGridView has set mListView. The grid gets the new total before the
	 * adapter gets the list.
	 */
	protected void refreshAdapterData()
	{
		int total = ListUtils.getCount(mInfoList);
		if (LogUtils.mIsDebug)
		{
			LogUtils.d("EPG/album4/BaseListActivity", "setAdapterData() -> setTotalDataSize -> mInfoList.count=" + total);
		}
		mListView.setTotalDataSize(total);

		mAdapter.notifyDataSetChanged(mInfoList);
	}

	protected void updateCountText()
	{
		// Pads the count with spaces: 12 items gives " 12" followed by the count string and a
		// trailing space.
		mCount.setText(" " + mInfoList.size() + getString(R.string.album4_gallery_count) + " ");
	}

	protected void initViews()
	{
		// A missing or empty channelName keeps the title text already in the layout.
		String title = getIntent().getStringExtra("channelName");

		// 标题
		mTitle = (TextView) findViewById(R.id.album4_list_title);
		if (!StringUtils2.isEmpty(title))
		{
			mTitle.setText(title);
		}
		mCount = (TextView) findViewById(R.id.album4_list_count);

		// 后退view
		mBackView = findViewById(R.id.album4_list_back);
		setupBackView(mBackView);
	}

	/**
	 * Six columns by three rows shows 18 cards per screen. Both spacings and the top margin use
	 * the same dimension.
	 */
	private void initGridView()
	{
		mListView = (VerticalGridView) findViewById(R.id.album4_list_grid);
		mListView.setOnItemClickListener(this.itemClickListener);
		mListView.setOnItemSelectedListener(this.itemSelectedListener);
		mListView.setCanBounce(false);

		VerticalViewParams params = new VerticalViewParams();
		params.numColumns = 6;
		params.itemBg = R.drawable.common_bg_poster_rectangle;
		params.itemWidth = getDimenPixels(R.dimen.album4_detail_episode_card_width);
		params.itemHeight = getDimenPixels(R.dimen.album4_detail_episode_card_height);
		params.horizontalSpacing = params.verticalSpacing = (getDimenPixels(R.dimen.album4_detail_episode_padding_left_right));
		params.rowsEachScreen = 3;
		params.upFocusRow = 1;
		params.downFocusRow = 1;
		params.totalCachePage = 3;
		params.marginTop = getDimenPixels(R.dimen.album4_detail_episode_padding_left_right);
		params.scrollBarWidth = getDimenPixels(R.dimen.album4_detail_episode_scrollbar_width);
		params.scrollThumbBg = R.drawable.common_bar_left;
		params.scrollBarMarginRight = getDimenPixels(R.dimen.album4_detail_episode_scrollbar_right_margin);
		params.minThumbHeight = getDimenPixels(R.dimen.album4_detail_episode_scrollbar_min_thumb_height);
		params.loadingView = LayoutInflater.from(this).inflate(R.layout.albumlist3_loading_view, null);

		mListView.setParams(mAdapter, params);
		mListView.setNeedBringToFront(true);

		// First fill of the grid from the list as it stands when onCreate reaches this point.
		refreshAdapterData();
	}

	/**
	 * getDimension returns pixels as a float, and the cast drops the fraction.
	 */
	protected int getDimenPixels(int resId)
	{
		return (int) getResources().getDimension(resId);
	}

	VerticalGridView.OnItemClickListener itemClickListener = new VerticalGridView.OnItemClickListener()
	{

		@Override
		public void onItemClick(ViewGroup parent, View view, int position, long id)
		{
			// The grid position indexes mInfoList directly, so the list and the adapter's data
			// must stay in step.
			Object album = mInfoList.get(position);

			if (LogUtils.mIsDebug)
			{
				LogUtils.d("EPG/album4/BaseListActivity", "onItemClick-album=" + album);
			}

			ItemUtils.openItem(BaseListActivity.this, album, null, "topic", 0, "topic");
		}
	};

	VerticalGridView.OnItemSelectedListener itemSelectedListener = new VerticalGridView.OnItemSelectedListener()
	{

		@Override
		public void onItemSelected(ViewGroup parent, View view, int position, long id)
		{
			// A position of -1 means no item is selected, so the page is left unchanged.
			if (position == -1)
			{
				return;
			}

			if (LogUtils.mIsDebug)
			{
				LogUtils.d("EPG/album4/BaseListActivity", "onItemSelected-position=" + position + ", mCurPage=" + mCurPage + ", mPageSize=" + mPageSize);
			}

			// With mPageSize 14, position 30 gives page 2. If mCurPage was 0, it becomes 2 and
			// onPageSelected(2) runs. After that, positions 28 to 41 trigger nothing.
			int page = position / mPageSize;
			if (page != mCurPage)
			{
				mCurPage = page;
				onPageSelected(mCurPage);
			}
		}

	};

	/**
	 * 设置翻页后要请求的数据
	 * 
	 * @param page
	 */
	abstract protected void onPageSelected(int page);

	@Override
	protected View getBackgroundView()
	{
		return findViewById(R.id.album4_list_root);
	}

	protected abstract void initData();

	protected abstract void setupBackView(View backView);

	protected abstract void initAdapter();

	protected abstract void onPageChanged(int page);

	protected abstract void loadData();
}
