/*
 * Shows the albums of one cinema channel as a paged gallery and lets a click queue the shown album
 * for download. onCreate builds the views, picks the channel from an intent extra and requests up
 * to 15 albums. When they arrive, they fill the adapter and page indicator, and the first album's
 * background is requested. Each page change records the selected position and focused album id and
 * requests that album's background, and OnSuccess applies a returned bitmap only if it still
 * belongs to the focused album. BackHomeHelper's back-to-home flag is set while the activity is
 * resumed.
 */
package com.velreren.video.project.configs.haier.common.cinema;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.type.WeekendCinema;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.haier.common.cinema.adapter.AlbumDetailPageAdapter;
import com.velreren.video.project.configs.haier.common.cinema.adapter.GalleryPagerAdpater;
import com.velreren.video.project.configs.haier.common.cinema.request.BackgroundRequest;
import com.velreren.video.project.configs.haier.common.cinema.request.CinemaAlbumCallback;
import com.velreren.video.project.configs.haier.common.cinema.request.CinemaAlbumProvider;
import com.velreren.video.project.configs.haier.common.cinema.view.AlbumDetail;
import com.velreren.video.project.configs.haier.common.cinema.view.GalleryViewPager;
import com.velreren.video.project.configs.haier.common.listener.BackgroundChangedListener;
import com.velreren.video.project.configs.haier.common.utils.HaierUiUtils;
import com.velreren.video.project.configs.haier.common.wiget.CircleFlowIndicator;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.ProgressBarItem;

import java.util.ArrayList;
import java.util.List;

public class AlbumGalleryActivity extends QMultiScreenActivity implements BackgroundChangedListener {
	private GalleryViewPager mViewPager;
	private CircleFlowIndicator mCircleFlowIndicator;
	private TextView mChannelName;
	private LinearLayout mTopTip;
	private LinearLayout mMineTopTip;
	private ProgressBarItem mProgressBarItem;
	private View mViewPagerContainer;
	private TextView mMenuTitle;

	/**
	 * Id of the album whose background should be shown; OnSuccess compares against it so
	 * backgrounds for pages already left are dropped.
	 */
	private String mFocusVrsTvId;
	private BackgroundRequest mBackgroundRequest;
	private GalleryPagerAdpater<Album> mPageAdpater;
	/**
	 * Used as the pager's offscreen limit, so 3*2+1 = 7 pages are kept around the current one.
	 */
	private final int SHOW_COUNT = 3;
	/**
	 * onCreate overwrites this with the intent extra, which is null when the extra is absent.
	 */
	private String mChannelId = "63";

	// 下载项管理
	private WeekendCinema downloader = HaierCinemaActivity.downloader;
	
	// 每次水纹滚动玩当前选中项（焦点衍射中心）
	private int mSelectedPageIndex = 0;;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_weekend_gallery);
		// initView must run first because it finds the channel name view set just below. Only
		// channels "33" and "63" get a name; any other value keeps the layout's text.
		initView();
		mChannelId = getIntent().getStringExtra("haier_cinema_channel_id");
		if (String.valueOf(33).equals(mChannelId)) {
			mChannelName.setText(R.string.weekend_haier_1080p);
		} else if (String.valueOf(63).equals(mChannelId)) {
			mChannelName.setText(R.string.weekend_haier_jiqing);
		}
		// Every outcome of the album request hides the progress bar shown here.
		startLoading();
		loadAlbumInfosAsync(mChannelId);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Set on resume and cleared on pause, so the flag is true only while this activity is in
		// the foreground.
		BackHomeHelper.getInstance(this).setShouldBackToHome(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BackHomeHelper.getInstance(this).setShouldBackToHome(false);
	}
	
	private void initView() {
		mViewPagerContainer = findViewById(R.id.view_pager_container);
		mViewPager = (GalleryViewPager) findViewById(R.id.view_pager_weekend);
		mViewPager.setOffscreenPageLimit(SHOW_COUNT);  // 每个Item页面停留时显示的页面数为setOffscreenPageLimit()*2+1个
		mViewPager.setPageMargin((int) getResources().getDimension(R.dimen.dimen_0308dp)); // 设置页面直接的间距
		mViewPager.setOnPageChangeListener(new WeekendOnPageChangeListener());
		mPageAdpater = new AlbumDetailPageAdapter(this);
		mViewPager.setAdapter(mPageAdpater);
		mViewPager.setPageClickListener(new GalleryViewPager.IPageClickListener() {
			@Override
			public void onItemClick(Album albumInfo) {
				// A click looks the album up in the downloader by tvQid and order. If it is found,
				// only the already-added toast is shown; otherwise the album is added, its page is
				// marked, it is saved to cinema_mine.dem and the success toast is shown.
				if (albumInfo != null) {
					// 点击item，添加到下载列表
					OfflineAlbum album = downloader.getAlbumWithIdAndOrder(albumInfo.tvQid, albumInfo.order);
					if (album != null) { // 已在下载列表中
						ToastHelper.showToast(getApplicationContext(), 
								R.string.weekend_haier_add_exist_tip, 
								1);
					} else {
						List<Album> albumInfos = new ArrayList<Album>();
						albumInfos.add(albumInfo);
						downloader.add(albumInfos, "12", null, true);
						// The page is found by a view id equal to mSelectedPageIndex, so the
						// offline badge goes on the page last reported by onPageSelected.
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								LogUtils.d("test", "instantiateItem(), mSelectedPageIndex=" + mSelectedPageIndex);
								((AlbumDetail)mViewPager.findViewById(mSelectedPageIndex))
								  .setAlreadyOfflineVisibility(View.VISIBLE, R.drawable.haier_home_already_offline);
							}
						});
						CinemaAlbumProvider.saveAlbumInfoToLocal(albumInfos, "cinema_mine.dem");
						ToastHelper.showToast(getApplicationContext(), 
								R.string.weekend_haier_add_success_tip, 
								1);
					}
				}
			}
		});
		mCircleFlowIndicator = (CircleFlowIndicator) findViewById(R.id.circle_flow_indicator);
		mCircleFlowIndicator.setFillColor(Color.GREEN);
		mChannelName = (TextView) findViewById(R.id.haier_cinema_channel);
		mTopTip = (LinearLayout) findViewById(R.id.haier_cinema_jiqing_1080p);
		mTopTip.setVisibility(View.VISIBLE);
		mMineTopTip = (LinearLayout) findViewById(R.id.haier_cinema_mine_top);
		mMineTopTip.setVisibility(View.GONE);
		mProgressBarItem = (ProgressBarItem) findViewById(R.id.update_data_progress);
		mMenuTitle = (TextView) findViewById(R.id.text_menu_des);
		mMenuTitle.setText(Project.get().getConfig().checkMenuTip(mMenuTitle.getText().toString()));
		mBackgroundRequest = new BackgroundRequest(this);
	}

	public void loadAlbumInfosAsync(String channelId) {
		// Asks for 15 albums of the channel. Every callback path posts stopLoading to the UI
		// thread, so an empty list or a failure still hides the progress bar.
		CinemaAlbumProvider.request(15, channelId, new CinemaAlbumCallback() {
			@Override
			public void onGetAlbumInfoDone(final List<Album> albumInfos) {
				if (!ListUtils.isEmpty(albumInfos)) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mCircleFlowIndicator.setCount(albumInfos.size());
							mPageAdpater.setDataSource(albumInfos);
							if (albumInfos.size() > 0) {
								// The focus id is set before the background request so that the
								// first album's bitmap passes the check in OnSuccess.
								mFocusVrsTvId = albumInfos.get(0).tvQid;
								mBackgroundRequest.request(albumInfos.get(0));
							}
							stopLoading();
						}
					});
				} else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							stopLoading(); 
						}
					});
				}
			}

			@Override
			public void onGetAlbumFailed(Exception e) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						stopLoading(); 
					}
				});
			}
		});
	}

	public class WeekendOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			// Stored for the click handler, which marks this page as offline.
			mSelectedPageIndex = position;
			// 获取选中专辑信息
			Album albumInfo = mPageAdpater.getAlbumInfo(position);
			mFocusVrsTvId = albumInfo.tvQid;

			// 发起请求,获取对应的背景图片
			mBackgroundRequest.request(albumInfo);

			mCircleFlowIndicator.onSwitched(position);// 返回实时当前切换屏数
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// Invalidating the container on every scroll step makes it redraw while pages move.
			if (mViewPagerContainer != null) {
				mViewPagerContainer.invalidate();
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}
	
	@Override
	public void OnSuccess(final String vrsTvId, final Bitmap bitmap) {
		// 在异步线程里面执行的。
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 判断当前的图片是否是相应的焦点图片
				if (vrsTvId.equals(mFocusVrsTvId)) {
					HaierUiUtils.setViewBackgroud(mViewPagerContainer,
							new BitmapDrawable(getResources(), bitmap));
				}
			}
		});
	}
	
	private void startLoading() {
		mProgressBarItem.setVisibility(View.VISIBLE);
	}
	
	private void stopLoading() {
	  // INVISIBLE keeps the bar's layout space, so hiding it does not shift the other views.
	  mProgressBarItem.setVisibility(View.INVISIBLE);
	}
}
