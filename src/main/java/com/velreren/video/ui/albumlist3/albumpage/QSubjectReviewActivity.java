/*
 * Shows a grid of topic labels fetched through VrsHelper's channel-label filter and opens the one
 * the user picks. onCreate sets the layout, finds the views and sets up the grid, whose listeners
 * forward to itemSelect, itemClick and onRowChanged. Grid setup ends by starting the load. The
 * request is made only when the home screen has more than two resource ids. Its callback moves to
 * the UI thread before filling mChnLabelList and the adapter. The loading bar, grid and feedback
 * panel are switched together so that exactly one of loading, content or error is on screen.
 */
package com.velreren.video.ui.albumlist3.albumpage;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velreren.tvapi.tv2.model.ResId;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.tvapi.vrs.result.ApiResultChannelLabels;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.albumlist3.view.VerticalGridView.VerticalViewParams;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.lib.perftracker.PerfTracker;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.TimeConsumedAnalyse;
import com.velreren.video.ui.albumlist3.adapter.QSubjectReviewAdapter;
import com.velreren.video.ui.albumlist3.model.ErrorKind;
import com.velreren.video.ui.albumlist3.utils.ItemUtils;
import com.velreren.video.ui.albumlist3.utils.UICreator;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.AnimationUtil;
import com.velreren.video.widget.GlobalQRFeedbackPanel;
import com.velreren.video.widget.ProgressBarItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部专题
 */
public class QSubjectReviewActivity extends QMultiScreenActivity
{

	protected VerticalGridView gridView;
	protected ProgressBarItem loadingBar;
	protected GlobalQRFeedbackPanel feedbackPanel;

	protected QSubjectReviewAdapter adapter;
	protected float mScaleBig = 1.06f;
	/**
	 * Item view that last got focus in itemSelect. It stays null until the first selection.
	 */
	protected View focusedView;

	/**
	 * Labels shown in the grid, indexed by grid position in itemClick. It stays null until a
	 * request is actually sent.
	 */
	protected List<ChannelLabel> mChnLabelList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		long start = PerfTracker.getInstance().startTrack("EPG/albumlist3/QSubjectReviewActivity<onCreate>");
		// The layout must be set before initViews, because every view is found by id.
		setContentLayout();
		initViews();
		PerfTracker.getInstance().endTrack("EPG/albumlist3/QSubjectReviewActivity<onCreate>", start);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Records the resume for the time-consumption tracker, paired with the destroy record in
		// onDestroy.
		TimeConsumedAnalyse.getInstance().record(TimeConsumedAnalyse.ActionType.RESUME_O);
	}

	protected void initViews()
	{
		feedbackPanel = (GlobalQRFeedbackPanel) findViewById(R.id.qsubject_feedback_panel);
		loadingBar = (ProgressBarItem) findViewById(R.id.qsubject_loading_bar);
		loadingBar.setText(getString(R.string.album_list_loading));
		initGridView();
	}

	protected void setContentLayout()
	{
		setContentView(R.layout.qsubject_review_activity);
	}

	protected void initGridView()
	{
		gridView = (VerticalGridView) findViewById(R.id.qsubject_grid);

		// Comes from an overridable factory, so a subclass can supply its own adapter.
		adapter = getSubjectReviewAdapter();
		gridView.setParams(adapter, getGridViewParam());
		gridView.setUseDefaultFocus(true);
		// The grid reports both gaining and losing selection here, and the boolean tells which.
		gridView.setOnItemSelectedListener(new VerticalGridView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(ViewGroup parent, View view, int position, boolean selected)
			{
				itemSelect(parent, view, position, selected);
			}

		});
		gridView.setOnItemClickListener(new VerticalGridView.OnItemClickListener()
		{

			@Override
			public void onItemClick(ViewGroup parent, View view, int position, long id)
			{
				itemClick(parent, view, position, id);
			}
		});
		// 行切换监听
		gridView.setOnRowSelectedListener(new VerticalGridView.OnRowSelectedListener()
		{
			@Override
			public void onRowSelected(int startRow, int offset)
			{
				onRowChanged(startRow, offset);
			}

		});

		// Loading starts only after the adapter and listeners are in place, so a fast reply finds
		// the grid ready.
		loadContent();
	}

	protected QSubjectReviewAdapter getSubjectReviewAdapter()
	{
		return new QSubjectReviewAdapter(this);
	}

	protected VerticalViewParams getGridViewParam()
	{
		VerticalViewParams params = new VerticalViewParams();
		// Three columns by two rows shows six topic cards per screen.
		params.numColumns = 3;

		params.itemBg = R.drawable.bg_a;
		params.itemWidth = getDimen(R.dimen.dimen_360dp);
		params.itemHeight = getDimen(R.dimen.dimen_208dp);
		params.horizontalSpacing = getDimen(R.dimen.dimen_30dp);
		params.verticalSpacing = getDimen(R.dimen.dimen_35dp);

		params.rowsEachScreen = 2;
		params.upFocusRow = 1;
		params.downFocusRow = 1;
		params.totalCachePage = 3;
		params.marginTop = getDimen(R.dimen.dimen_24dp);

		// Unlike the other sizes, the scroll bar width and minimum thumb height are raw pixel
		// counts, not dimension resources.
		params.scrollBarWidth = 22;
		params.scrollThumbBg = R.drawable.thumb;
		params.scrollBarMarginRight = getDimen(R.dimen.dimen_20dp);
		params.minThumbHeight = 66;

		// for load more.
		params.loadingView = LayoutInflater.from(this).inflate(R.layout.albumlist3_loading, null);

		// Each call builds a new params object, so overriding one field in a subclass does not
		// affect other grids.
		return params;
	}

	protected void loadContent()
	{
		// The grid is hidden during loading and is shown again only by showContent.
		showLoading();
		requestChannelLabels();
	}

	protected void requestChannelLabels()
	{
		// isfree is 1 by default and 0 when the project config shows VIP content. It is sent as
		// the string "1" or "0".
		int isfree = 1;
		if (ProjectManager.getInstance().getConfig().isShowVIP())
		{
			isfree = 0;
		}
		List<ResId> homeResId = HomeDataManager.getInstance().getHomeResIds();
		// Needs at least three home resource ids because the third one, index 2, names the
		// channel. A list of two ids goes straight to the network error view.
		if (!ListUtils.isEmpty(homeResId) && ListUtils.getCount(homeResId) > 2)
		{
			Log.d("EPG/albumlist3/QSubjectReviewActivity", "---isfree:" + isfree + "---homeResId.get(2).id=" + homeResId.get(2).id);
			// The list is made fresh or emptied before each request, so a reload does not append
			// to old labels.
			if (ListUtils.isEmpty(mChnLabelList))
			{
				mChnLabelList = new ArrayList<ChannelLabel>();
			}
			else
			{
				mChnLabelList.clear();
			}
			VrsHelper.channelLabelsFilter.call(channelLabelsCallback, homeResId.get(2).id, "2", isfree + "");
		}
		else
		{
			// Without enough resource ids no request is sent and mChnLabelList is left as it was.
			Log.e("EPG/albumlist3/QSubjectReviewActivity", "---initData---homeResId=" + homeResId);
			showError(ErrorKind.NET_ERROR, null);
		}
	}

	protected void itemSelect(ViewGroup parent, View view, int position, boolean hasFocus)
	{
		// The selected item grows to mScaleBig and shrinks back to 1 when it loses focus.
		AnimationUtil.zoomAnimation(view, hasFocus ? mScaleBig : 1f, 200);

		// Every item view must carry a View under QSubjectReviewAdapter.TAG_KEY_CONTENT_SHADOW_IMAGE. The previous
		// view's tagged child is shown again and the new one's is hidden, so at most one stays
		// hidden.
		if (focusedView != null)
		{
			((View) focusedView.getTag(QSubjectReviewAdapter.TAG_KEY_CONTENT_SHADOW_IMAGE)).setVisibility(View.VISIBLE);
		}
		focusedView = view;

		((View) focusedView.getTag(QSubjectReviewAdapter.TAG_KEY_CONTENT_SHADOW_IMAGE)).setVisibility(View.INVISIBLE);
	}

	/**
	 * Callback for the label request. Both outcomes end on the UI thread in either showContent or
	 * showError.
	 */
	IVrsCallback<ApiResultChannelLabels> channelLabelsCallback = new IVrsCallback<ApiResultChannelLabels>()
	{

		// The answer comes on the request's thread; the screen is changed on the UI thread.
		@Override
		public void onSuccess(final ApiResultChannelLabels apiResult)
		{
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					showLabels(apiResult);
				}
			});
		}

		private void showLabels(ApiResultChannelLabels apiResult)
		{
			// A null result, null data or an empty clist is treated the same as a network failure.
			if (apiResult != null && apiResult.data != null && !ListUtils.isEmpty(apiResult.data.clist))
			{
				final List<ChannelLabel> mChnLabelListTmp = apiResult.data.clist;
				for (ChannelLabel channelLabel : mChnLabelListTmp)
				{
					// Null entries are dropped, so adapter positions match mChnLabelList indexes.
					if (channelLabel != null)
					{
						mChnLabelList.add(channelLabel);
					}
				}
				Log.d("EPG/albumlist3/QSubjectReviewActivity", "---onSuccess---mChannelLabels.size=" + mChnLabelList.size());
				// The adapter receives the same list object that itemClick later reads from.
				adapter.notifyDataSetChanged(mChnLabelList);
				showContent();
			}
			else
			{
				Log.e("EPG/albumlist3/QSubjectReviewActivity", "---onSuccess null---apiResult=" + apiResult);
				showError(ErrorKind.NET_ERROR, null);
			}
		}

		@Override
		public void onException(ApiException e)
		{
			Log.e("EPG/albumlist3/QSubjectReviewActivity", "---onException---e=" + e);
			// showError touches views, so it is posted to the UI thread like the success path.
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					showError(ErrorKind.NET_ERROR, null);
				}
			});
		}

	};

	protected void itemClick(ViewGroup parent, View view, int position, long id)
	{
		// position is assumed to be a valid index into mChnLabelList, which holds the same
		// non-null labels as the adapter.
		ItemUtils.openDetailOrPlay(this, mChnLabelList.get(position), "topic", null);
	}

	/**
	 * Empty hook called on every row change, kept for subclasses to override.
	 */
	protected void onRowChanged(int startIndex, int totalCount)
	{
	}

	/**
	 * Converts a dimension resource to whole pixels, dropping any fraction.
	 */
	protected int getDimen(int resId)
	{
		return (int) getResources().getDimension(resId);
	}

	@Override
	protected View getBackgroundView()
	{
		return (RelativeLayout) findViewById(R.id.qsubject_review_container);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// Marks the exit both for time tracking and in the EPG trace log, after the superclass has
		// finished its own teardown.
		TimeConsumedAnalyse.getInstance().record(TimeConsumedAnalyse.ActionType.DESTORY_O);

		LogUtils.traceAction(LogUtils.TraceModel.EPG, LogUtils.TraceType.STATE_END, LogUtils.TraceAction.EPG_Subject, "EPG/albumlist3/exit ---");
	}

	protected void showLoading()
	{
		feedbackPanel.setVisibility(View.GONE);
		loadingBar.setVisibility(View.VISIBLE);
		gridView.setVisibility(View.GONE);
	}

	protected void showContent()
	{
		feedbackPanel.setVisibility(View.GONE);
		loadingBar.setVisibility(View.GONE);
		gridView.setVisibility(View.VISIBLE);
		// Puts focus on the first item so the remote can navigate the grid at once.
		gridView.requestChildFocus(0);
	}

	protected void showError(ErrorKind errorKind, ApiException e)
	{
		// Making the feedback panel visible is left to UICreator. Here only the loading bar
		// and the grid are hidden.
		UICreator.maketNoResultView(this, feedbackPanel, errorKind, e);
		loadingBar.setVisibility(View.GONE);
		gridView.setVisibility(View.GONE);
	}

	@Override
	public boolean handleKeyEvent(KeyEvent event)
	{
		// Only the back key is recorded. Every key, back included, is still handled by the
		// superclass.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			TimeConsumedAnalyse.getInstance().record(TimeConsumedAnalyse.ActionType.BACK);
		}
		return super.handleKeyEvent(event);
	}
}
